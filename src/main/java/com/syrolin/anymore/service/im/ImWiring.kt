/*
 * Builds the instant-messaging service's object graph once per process and exposes it through a
 * single object. The repository wraps the shared business API client. Persistence wraps the
 * database holder and shares this object's coroutine scope. The connection manager, toast manager,
 * chat controller and coordinator are created lazily on first access. The use cases are built
 * eagerly with the object. Bootstrap and foreground reconnect run on the background scope and log
 * their failures, while logout reset runs in the caller's coroutine.
 */
package com.syrolin.anymore.service.im

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.im.data.RepositoryImpl
import com.syrolin.anymore.service.im.db.ImDatabaseHolder
import com.syrolin.anymore.service.im.domain.BlockImUserUseCase
import com.syrolin.anymore.service.im.domain.DeleteImConversationUseCase
import com.syrolin.anymore.service.im.domain.FetchImStickerCatalogUseCase
import com.syrolin.anymore.service.im.domain.FetchImUserProfilesUseCase
import com.syrolin.anymore.service.im.domain.GetImLoginInfoUseCase
import com.syrolin.anymore.service.im.domain.ImChatController
import com.syrolin.anymore.service.im.domain.ImChatCoordinator
import com.syrolin.anymore.service.im.domain.ImChatToastManager
import com.syrolin.anymore.service.im.domain.ListImConversationsUseCase
import com.syrolin.anymore.service.im.domain.MuteImConversationUseCase
import com.syrolin.anymore.service.im.domain.ReportImMessageUseCase
import com.syrolin.anymore.service.im.store.ImPersistence
import com.syrolin.lib.foundation.AppLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate", "unused")
object ImWiring {
    private const val TAG = "service-im/ImWiring"
    private const val CLIENT_VER = "1.0.0"
    /**
     * Window for dropping repeated foreground reconnect requests, measured from the last accepted
     * request.
     */
    private const val FOREGROUND_ENSURE_DEBOUNCE_MS = 1_500L

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or its sibling launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(apiClient = BusinessApiProvider.apiClient)
    }

    private val persistence: ImPersistence by lazy {
        ImPersistence(database = ImDatabaseHolder.database, scope = scope)
    }

    /**
     * Written under the object lock but read without it by isConnectedOnForeground, so it is
     * volatile. Zero means no foreground request has been accepted yet.
     */
    @Volatile
    private var lastForegroundEnsureAtMs: Long = 0L

    /** True once the foreground path has started a connection. */
    val isConnectedOnForeground: Boolean get() = lastForegroundEnsureAtMs != 0L

    val connectionManager: ImConnectionManager by lazy {
        // The provider reads the stored inbox max sequence only when the manager calls it, so
        // persistence is not built just by creating the manager.
        ImConnectionManager(
            repository = repository,
            clientVer = CLIENT_VER,
            inboxMaxSeqProvider = { persistence.inbox.loadInboxMaxSeq() }
        )
    }

    val chatToastManager: ImChatToastManager by lazy {
        ImChatToastManager()
    }

    val chatController: ImChatController by lazy {
        ImChatController(
            repository = repository,
            connectionManager = connectionManager,
            persistence = persistence,
            chatToastManager = chatToastManager,
        )
    }

    val chatCoordinator: ImChatCoordinator by lazy { ImChatCoordinator(chatController) }

    /**
     * These eager initializers read repository during object initialization, which forces the lazy
     * repository to be built then.
     */
    val getLoginInfoUseCase: GetImLoginInfoUseCase = GetImLoginInfoUseCase(repository = repository)
    val listConversationsUseCase: ListImConversationsUseCase = ListImConversationsUseCase(repository = repository)
    val muteConversationUseCase: MuteImConversationUseCase = MuteImConversationUseCase(repository = repository)
    val deleteConversationUseCase: DeleteImConversationUseCase = DeleteImConversationUseCase(repository = repository)
    val fetchUserProfilesUseCase: FetchImUserProfilesUseCase = FetchImUserProfilesUseCase(repository = repository)
    val reportMessageUseCase: ReportImMessageUseCase = ReportImMessageUseCase(repository = repository)
    val blockUserUseCase: BlockImUserUseCase = BlockImUserUseCase(repository = repository)
    val fetchStickerCatalogUseCase: FetchImStickerCatalogUseCase = FetchImStickerCatalogUseCase(repository = repository)

    fun bootstrapOnMainEnter() {
        scope.launch {
            try {
                chatController.bootstrap()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLog.e(TAG, "IM bootstrap failed", e)
            }
        }
    }

    /** Connects without waiting; see [ImConnectionManager.connect]. */
    fun connect() = connectionManager.connect()

    fun ensureConnectedOnForeground() {
        scope.launch {
            // The check and update happen together under the lock, so two concurrent calls cannot
            // both pass. For example, if a call is accepted at 10000 ms, a call at 11000 ms
            // differs by 1000 and is dropped, but one at 11600 ms is accepted. With the field at
            // zero, the first call always passes.
            val now = System.currentTimeMillis()
            synchronized(ImWiring) {
                if (now - lastForegroundEnsureAtMs < FOREGROUND_ENSURE_DEBOUNCE_MS) return@launch
                lastForegroundEnsureAtMs = now
            }
            try {
                connectionManager.ensureConnected(force = true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLog.e(TAG, "ensureConnectedOnForeground failed", e)
            }
        }
    }

    /**
     * Runs in the caller's coroutine rather than the object's scope, so the caller waits until the
     * toasts are cleared and then the controller is reset.
     */
    suspend fun resetOnLogout() {
        chatToastManager.clearAll()
        chatController.resetOnLogout()
    }
}
