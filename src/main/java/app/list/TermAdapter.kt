/*
 * Lists Lesson entries as title-and-content rows and turns any entry whose no is the string "00"
 * into a native ad slot. Row kinds, inflation and binding follow the same three-step dispatch as
 * ClassicAdapter, with ad rows going to NativeAdViewHolder. Clicks are not handled here. Each row
 * forwards its Lesson to the OnTermClickListener the adapter held when the row was bound, if there
 * was one.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemInfoBinding
import com.sydatia.classic.free.R
import com.sydatia.classic.model.Lesson
import com.google.android.gms.ads.nativead.NativeAd

class TermAdapter(
    private val context: Context,
    private val terms: List<Lesson>,
    private val nativeAds: List<NativeAd>,
    private val adPeriod: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnTermClickListener is called; while it is null, row clicks do nothing.
     */
    private var listener: OnTermClickListener? = null

    // RecyclerView 에 아이템의 개수를 알려주어 스크롤 가능한 영역을 만듭니다.
    override fun getItemCount(): Int = terms.size

    override fun getItemViewType(position: Int): Int {
        return when {
            // Compared as text, so only the exact string "00" marks an ad; "0" or " 00" stays a
            // normal row.
            terms[position].no == "00" -> NATIVE_AD_TYPE
            else -> ITEM_TYPE
        }
    }

    // RecyclerView 에서 사용한 ViewHolder 를 생성하여 리턴합니다.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE -> TermViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_new_rv_main_music_list, parent, false)
            )
            NATIVE_AD_TYPE -> NativeAdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_native_ad_unified, parent, false)
            )
            else -> NativeAdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_native_ad_unified, parent, false)
            )
        }
    }

    // position 에 해당하는 데이터를 뷰 홀더의 아이템뷰에 표시합니다.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The listener is passed by value at bind time, so set it before rows are bound; rows
            // already on screen keep the old one until they are rebound.
            ITEM_TYPE -> (holder as TermViewHolder).bindTerm(terms, context, position, holder, listener)
            NATIVE_AD_TYPE -> (holder as NativeAdViewHolder).bind(nativeAds, holder, position, this.adPeriod, context)
        }
    }


    fun setOnTermClickListener(listener: OnTermClickListener?) {
        this.listener = listener
    }


    // 아이템 뷰를 저장하는 뷰홀더 클래스
    class TermViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemInfoBinding.bind(itemView)

        fun bindTerm(
            terms: List<Lesson>,
            context: Context,
            position: Int,
            holder: RecyclerView.ViewHolder,
            listener: OnTermClickListener?
        ) {
            val term = terms[position]

            holder.itemView.apply {
                binding.mTitle.text = term.title
                binding.mInfo.text = term.con

                // The lambda captures this bind's term and listener, replacing any listener left
                // from the row's previous use.
                setOnClickListener { v -> dispatchClick(listener, term, v) }
            }
        }

        private fun dispatchClick(
            listener: OnTermClickListener?,
            term: Lesson,
            v: View?
        ) {
            if (listener != null) {
                listener.onTermClick(term)
            }
        }
    }

    // OnTermClickListener 인터페이스 정의
    interface OnTermClickListener {
        fun onTermClick(term: Lesson?)
    }

    companion object {
        private const val ITEM_TYPE: Int = 101
        private const val NATIVE_AD_TYPE: Int = 301
    }


}
