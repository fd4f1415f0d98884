package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.anymore.service.im.domain.ImSession

// Session values override the state only when present; the title falls back from name to username.
internal fun Contract.State.withSession(session: ImSession?): Contract.State {
    session ?: return this
    // Name "  " with username "bob" gives "bob"; if both are blank the current title is kept.
    val sessionTitle = session.name.trim().ifEmpty { session.username.trim() }
    // muted always comes from the session, even when false.
    return copy(
        title = sessionTitle.ifEmpty { title },
        avatar = session.avatar.ifBlank { avatar },
        username = session.username.ifBlank { username },
        signature = session.signature.ifBlank { signature },
        muted = session.muted,
    )
}
