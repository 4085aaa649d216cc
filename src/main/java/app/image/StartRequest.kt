/*
 * Starts loading a request's first file. It builds a MediaPlayerBase with empty headers and stream
 * params, plus a ConfigArray bound to the callback and the helper's scope, all inside the helper's
 * context dispatcher. Any earlier task is cancelled on its runner, then a new ExecutionTask is
 * installed and run on the shared default runner. If execution throws, the error is posted to the
 * player's listener on the main dispatcher.
 */
package app.image

import ad.layout.ErrorMessage
import ad.layout.SourceRequest
import app.webview.MediaPlayerBase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stream.StreamLoader.ResultCallback

// ソースリクエストを開始する内部関数（コルーチン用）
private suspend fun startRequest(
    helper: BitmapSourceLoader,
    src: SourceRequest,
    callback: ResultCallback,
) {
    withContext(helper.coroutineDispatchers.context()) {
        // first() throws NoSuchElementException when files is empty; this happens outside the
        // runCatching below, so the exception reaches the caller.
        val url = src.files.first()
        val headers = HashMap<String, String>()
        val streamParams = HashMap<String, String>()
        // 接続オプション
        val sourceOptions = MediaPlayerBase.ConnectionOptions()
        // ConfigArray のインスタンス化：helper の coroutineScope と coroutineDispatchers を使用
        val config = ConfigArray(cb = callback,
                                 errorMessage = ErrorMessage("Uri is null"),
                                 coroutineScope = helper.coroutineScope,
                                 coroutineDispatchers = helper.coroutineDispatchers)
        val player = MediaPlayerBase(url = url,
                                     headers = headers,
                                     streamParams = streamParams,
                                     sourceOptions = sourceOptions,
                                     config = config)
        val defaultRunner = MediaPlayerBase.defaultRunner
        val previousRunner = player.runner
        val previousTask = player.currentTask
        // Cancelling needs both the old runner and its task; if either is null, nothing is
        // cancelled.
        if (previousRunner != null && previousTask != null) {
            previousRunner.cancel(previousTask)
        }
        player.currentTask = null
        player.runner = defaultRunner
        val newTask = player.ExecutionTask()
        player.currentTask = newTask
        // Only exceptions that execute throws directly are caught here.
        runCatching {
            defaultRunner.execute(newTask)
        }.onFailure { e ->
            val uriError = ErrorMessage(e.message ?: "Unknown error")
            val listener = player.listener
            if (listener != null) {
                // リスナー自身のスコープとディスパッチャーでエラーを通知
                listener as BitmapSourceLoader.PlayerListener
                listener.coroutineScope.launch(listener.coroutineDispatchers.main()) {
                    listener.onMediaError(error = uriError)
                }
            }
        }
    }
}
