/*
 * Builds the notification use cases once as process-wide singletons, all sharing one repository
 * backed by BusinessApiProvider's apiClient.
 */
package com.syrolin.anymore.service.notification

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.notification.data.RepositoryImpl
import com.syrolin.anymore.service.notification.domain.DeleteConversationUseCase
import com.syrolin.anymore.service.notification.domain.GetUnreadSummaryUseCase
import com.syrolin.anymore.service.notification.domain.ListNotificationConversationsUseCase
import com.syrolin.anymore.service.notification.domain.ListNotificationMessagesUseCase
import com.syrolin.anymore.service.notification.domain.MarkNotificationConversationReadUseCase
import com.syrolin.anymore.service.notification.domain.MuteConversationUseCase
import com.syrolin.anymore.service.notification.domain.PinConversationUseCase

object NotificationWiring {
    /**
     * The lazy delegate defers creating RepositoryImpl until first access. Every public property
     * below is initialised eagerly with it, so touching NotificationWiring at all builds the
     * repository and reads the apiClient.
     */
    private val repository by lazy { RepositoryImpl(BusinessApiProvider.apiClient) }
    /**
     * Each use case receives the same repository instance, so they share whatever state it holds.
     */
    val listConversationsUseCase = ListNotificationConversationsUseCase(repository)
    val listMessagesUseCase = ListNotificationMessagesUseCase(repository)
    val markConversationReadUseCase = MarkNotificationConversationReadUseCase(repository)
    val getUnreadSummaryUseCase = GetUnreadSummaryUseCase(repository)
    val pinConversationUseCase = PinConversationUseCase(repository)
    val muteConversationUseCase = MuteConversationUseCase(repository)
    val deleteConversationUseCase = DeleteConversationUseCase(repository)
}
