/*
 * Lists LinkItem videos with a YouTube thumbnail and a title per row, and turns any item whose no
 * is 0 into a native ad slot handled by NativeAdViewHolder. getItemViewType reads no,
 * onCreateViewHolder inflates the video or ad layout, and onBindViewHolder binds the row
 * accordingly. A tap on a video row starts VideoDetailActivity with that LinkItem attached to the
 * Intent.
 */
package app.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbTitleBinding
import com.sydatia.classic.VideoDetailActivity
import com.sydatia.classic.free.R
import com.sydatia.classic.model.LinkIndex.LinkItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd

class VideoAdapter(
    private val context: Context,
    private val videos: List<LinkItem>,
    private val nativeAds: List<NativeAd>,
    private val adPeriod: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // RecyclerView 에 아이템의 개수를 알려주어 스크롤 가능한 영역을 만듭니다.
    override fun getItemCount(): Int = videos.size

    override fun getItemViewType(position: Int): Int {
        return when {
            // Ad slots are marked in the data itself: the list must carry an item with no 0 at
            // each place an ad should show.
            videos[position].no == 0 -> NATIVE_AD_TYPE
            else -> ITEM_TYPE
        }
    }

    // RecyclerView 에서 사용한 ViewHolder 를 생성하여 리턴합니다.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE -> VideoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_video_list, parent, false)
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
            ITEM_TYPE -> (holder as VideoViewHolder).bindVideo(videos, holder, position, context)
            NATIVE_AD_TYPE -> (holder as NativeAdViewHolder).bind(nativeAds, holder, position, this.adPeriod, context)
        }
    }

    class VideoViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = ThumbTitleBinding.bind(itemView)

        fun bindVideo(
            videos: List<LinkItem>, holder: RecyclerView.ViewHolder, position: Int, context: Context
        ) {
            val video = videos[position]

            holder.itemView.apply {
                // video.url is inserted as the video id segment of YouTube's default thumbnail
                // address. bg_no_img is shown until the image arrives, and Glide replaces any
                // request left on this ImageView by a previous row.
                Glide.with(context)
                    .load("https://img.youtube.com/vi/${video.url}/default.jpg")
                    .apply(
                        RequestOptions().placeholder(R.drawable.bg_no_img)
                    )
                    .into(binding.imgThumb)
                binding.tvTitle.text = video.title


                // Rebinding replaces the listener, so a recycled row opens the video it now shows.
                setOnClickListener { v -> dispatchClick(context, video, v) }

            }
        }
        private fun dispatchClick(context: Context, video: LinkItem, v: View?) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            // The whole LinkItem travels under this key, so any reader of the Intent must use the
            // same string.
            intent.putExtra("INTENT_KEY_VIDEO", video)
            context.startActivity(intent)

        }

    }

    companion object {
        private const val ITEM_TYPE: Int = 101
        private const val NATIVE_AD_TYPE: Int = 301
    }


}
