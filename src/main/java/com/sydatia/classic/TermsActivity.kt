/*
 * Fills two text views from the terms XML resource. The text right after a no1 tag goes to the
 * first view and the text after a no2 tag goes to the second, with each #n# marker turned into a
 * line break.
 */
package com.sydatia.classic

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import app.binding.TermsBinding
import com.sydatia.classic.free.R
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ui.base.BaseBindingActivity

class TermsActivity : BaseBindingActivity<TermsBinding>(TermsInflater) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val layoutLeft: FrameLayout = findViewById(R.id.layout_left)
        val textView: TextView = findViewById(R.id.abs_title)
        layoutLeft.setOnClickListener {
            finish()
        }

        textView.text = "약관 및 정책"


        val xrp = this.resources.getXml(R.xml.terms)
        val sb = StringBuffer()
        try {
            // Steps past the initial start-of-document event before the loop reads eventType.
            xrp.next()
            var eventType: Int = xrp.eventType

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    val tag = xrp.name
                    if (tag == "no1") {
                        // Advances one event to the tag's text, so A#n#B becomes two lines, A and
                        // B. A later tag with the same name overwrites the view.
                        xrp.next()
                        sb.append(xrp.text)
                        binding.termsText1.text = sb.toString().replace("#n#", "\n")
                        // Clears the shared buffer so the next tag's text is not appended to this
                        // one.
                        sb.setLength(0)
                    } else if (tag == "no2"){
                        xrp.next()
                        sb.append(xrp.text)
                        binding.termsText2.text = sb.toString().replace("#n#", "\n")
                        sb.setLength(0)
                    }
                }
                eventType = xrp.next()
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs after success or a logged parse error, so the parser is released either way;
            // any view not yet reached stays unset.
            xrp.close()
        }
    }
}
