package app.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.NativeAdBinding
import com.sydatia.classic.free.R
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Holder for TYPE_AD rows in MainMusicAdapter. It is open so it can be subclassed.
 */
open class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = NativeAdBinding.bind(itemView)

    /**
     * Each asset view is registered with NativeAdView once per holder, so the SDK knows where each
     * asset is shown. Binding afterwards only changes the content.
     */
    init {
        binding.apply {
            nativeAdView.headlineView = headline
            nativeAdView.bodyView = body
            nativeAdView.callToActionView = callToAction
            nativeAdView.iconView = icon
            nativeAdView.priceView = price
            nativeAdView.starRatingView = stars
            nativeAdView.storeView = store
            nativeAdView.mediaView = media
            nativeAdView.advertiserView = advertiser
        }
    }

    private fun bindAd(nativeAds: List<NativeAd>, holder: RecyclerView.ViewHolder, position: Int, adInterval: Int, context: Context) {
        if (nativeAds.isNotEmpty()) {
            // Each block of adInterval positions shares one ad, and the blocks cycle through the
            // list. For example, adInterval 5 with 3 ads at position 12 gives 12 / 5 = 2, then 2 %
            // 3 = 2. An adInterval of zero throws.
            val adIndex = position / adInterval % nativeAds.size
            if (nativeAds.size > adIndex) {
                bindAdViews(nativeAds[adIndex], holder)
            }
        } else {
            // An empty ad list shows the placeholder text instead of an ad.
            showPlaceholder(holder, context)
        }
    }

    private fun bindAdViews(nativeAd: NativeAd?, holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView

        // 각 뷰에 네이티브 광고 정보 바인딩
        binding.headline.text = nativeAd?.headline
        binding.body.text = nativeAd?.body
        binding.callToAction.text = nativeAd?.callToAction
        binding.advertiser.text = nativeAd?.advertiser

        // 아이콘 및 기타 뷰 설정
        nativeAd?.icon?.let {
            binding.icon.setImageDrawable(it.drawable)
            binding.icon.visibility = View.VISIBLE
        } ?: run {
            // INVISIBLE, not GONE, keeps the view's space, so the card keeps the same layout
            // whether or not the ad has this asset.
            binding.icon.visibility = View.INVISIBLE
        }

        nativeAd?.price?.let {
            binding.price.visibility = View.VISIBLE
            binding.price.text = it
        } ?: run {
            binding.price.visibility = View.INVISIBLE
        }

        nativeAd?.store?.let {
            binding.store.visibility = View.VISIBLE
            binding.store.text = it
        } ?: run {
            binding.store.visibility = View.INVISIBLE
        }

        nativeAd?.starRating?.let {
            binding.stars.rating = it.toFloat()
            binding.stars.visibility = View.VISIBLE
        } ?: run {
            binding.stars.visibility = View.INVISIBLE
        }

        // NativeAd 설정 (최종 적용)
        nativeAd?.let { binding.nativeAdView.setNativeAd(it) }
    }

    private fun showPlaceholder(holder: RecyclerView.ViewHolder, context: Context) {
        val itemView = holder.itemView

        // 광고가 없을 때 "No AD"를 표시
        binding.headline.text = "No AD"
        binding.body.text = "Failed to call up AD"
        binding.callToAction.text = ""

        // 기타 뷰 설정
        binding.icon.setImageResource(R.drawable.bg_no_img) // 기본 대체 아이콘 설정
    }
    
    /**
     * 외부에서 호출할 수 있는 바인딩 메소드
     */
    fun bind(nativeAds: List<NativeAd>, holder: RecyclerView.ViewHolder, position: Int, adInterval: Int, context: Context) {
        bindAd(nativeAds, holder, position, adInterval, context)
    }
}
