/*
 * Shows MusicTrack rows with native ad slots mixed in, drawing any track whose no is 0 as an ad.
 * getItemViewType picks the row kind from that field, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands track rows to ClassicViewHolder and ad rows to
 * NativeAdViewHolder together with the ad list and adPeriod. Each track row finds its artist by
 * name in artists and shows that artist's bundled thumbnail. On click it opens
 * MustClassicDetailActivity with the track and the matched artist.
 */
package app.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChapterItemBinding
import com.sydatia.classic.MustClassicDetailActivity
import com.sydatia.classic.free.R
import com.sydatia.classic.model.MusicIndex.MusicTrack
import com.sydatia.classic.model.ClassicIndex.ClassicEntry
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.nativead.NativeAd

class ClassicAdapter(
    private val context: Context,
    private val classics: List<MusicTrack>,
    private val artists: List<ClassicEntry>,
    private val requestManager: RequestManager,
    private val nativeAds: List<NativeAd>,
    private val adPeriod: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // RecyclerView 에 아이템의 개수를 알려주어 스크롤 가능한 영역을 만듭니다.
    override fun getItemCount(): Int = classics.size


    /**
     * Ad slots come from the data itself: the list must hold an entry with no 0 wherever an ad
     * should appear.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            classics[position].no == 0 -> NATIVE_AD_TYPE
            else -> ITEM_TYPE
        }
    }

    // RecyclerView 에서 사용한 ViewHolder 를 생성하여 리턴합니다.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE -> ClassicViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rv_must_classic_list, parent, false)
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
            ITEM_TYPE -> (holder as ClassicViewHolder).bindClassic(classics, position, context, holder, artists, requestManager)
            NATIVE_AD_TYPE -> (holder as NativeAdViewHolder).bind(nativeAds, holder, position, this.adPeriod, context)
        }
    }

    class ClassicViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set by bindClassic to the matching artist, or null when none matches, and read when the
         * row is clicked.
         */
        var artist: ClassicEntry? = null
        private val binding: ChapterItemBinding =ChapterItemBinding.bind(itemView)

        fun bindClassic(
            classics: List<MusicTrack>, position: Int, context: Context, holder: RecyclerView.ViewHolder, artists: List<ClassicEntry>,
            requestManager: RequestManager
        ) {
            val classic = classics[position]

            holder.itemView.apply {
                binding.tvTitle.text = classic.title.trim()
                // Pads the number to three digits: no 5 with chapter " Intro " shows "005 :
                // Intro".
                binding.tvChapter.text = String.format("%03d", classic.no) + " : " +  classic.chapter.trim()

                // A recycled row must not keep the previous row's artist.
                artist = null
                binding.tvArtistName.text = ""
                // Clearing the name and image as well leaves a row with no matching artist blank,
                // instead of showing a recycled row's artist.
                requestManager.clear(binding.imgThumb)
                for (i in artists.indices) {
                    // Both names are trimmed before comparing; the first match wins and break
                    // stops the loop, so later entries with the same name are ignored.
                    if (classic.artist.trim() == artists[i].krName.trim()) {
                        val artist = artists[i]
                        this@ClassicViewHolder.artist = artist
                        binding.tvArtistName.text =
                            artist.krName.trim() + "(" + artist.enName.trim() + ")"

                        val number = String.format("%03d", artist.no)
                        // Artist no 7 gives "drawable/img_a_007"; the type is inside the name, so
                        // getIdentifier takes a null type and searches this app's package.
                        val thumbName = "drawable/img_a_$number"

                        // 아티스트 번호에 맞는 drawable 리소스를 썸네일로 표시
                        requestManager
                            .load(context.resources.getIdentifier(thumbName, null, context.packageName))
                            .into(binding.imgThumb)

                        break
                    }
                }
                // Each bind replaces the listener, so a recycled view opens the track it now
                // shows.
                setOnClickListener { v -> dispatchClick(context, classic, this@ClassicViewHolder, v) }
            }
        }

        /**
         * holder.artist is read at click time, so the extra carries the artist from the latest
         * bind, or null when none matched.
         */
        private fun dispatchClick(context: Context, classic: MusicTrack, holder: ClassicViewHolder, v: View?) {
            val intent = Intent(context, MustClassicDetailActivity::class.java)
            intent.putExtra("INTENT_KEY_CLASSIC", classic)
            intent.putExtra("INTENT_KEY_ARTIST", holder.artist)
            context.startActivity(intent)
        }

    }

    companion object {
        private const val ITEM_TYPE: Int = 101
        private const val NATIVE_AD_TYPE: Int = 301
    }


}
