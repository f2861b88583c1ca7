package ads.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

/**
 * Ads Topics API 인터페이스
 * Privacy Sandbox Topics API를 사용하여 앱 사용자의 관심사 기반 주제를 가져옵니다.
 */
abstract class TopicsProvider {
    /**
     * 비동기적으로 주제 목록을 가져옵니다.
     * 
     * @param request GetTopicsRequest 객체
     * @return ListenableFuture<GetTopicsResponse> 결과
     */
    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    /**
     * TopicsManager에 요청을 위임하는 구현.
     */
    private class Api33TopicsProvider(
        private val topicsManager: TopicsManager
    ) : TopicsProvider() {
        // Each call runs the suspending getTopics in a new scope on Dispatchers.IO and wraps the
        // result as a ListenableFuture, so callers outside coroutines can wait on or listen to it.
        override fun getTopicsAsync(request: GetTopicsRequest) = CoroutineScope(Dispatchers.IO).async { topicsManager.getTopics(request) }.asListenableFuture()
    }

    /**
     * Api33TopicsProvider is private, so create is the only way to get a working provider.
     */
    companion object {
        // TopicsManager를 사용할 수 없으면 null
        @JvmStatic
        fun create(context: Context): TopicsProvider? =
            TopicsManager.obtain(context)?.run { Api33TopicsProvider(this) }
    }
}
