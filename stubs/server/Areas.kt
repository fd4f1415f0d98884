// The areas of the replacement business and certificate servers (stand-ins): each feature adds its
// area file beside the others and one line here.
package com.syrolin.stubs.server

val ALL_AREAS: List<(StubServer) -> Area> = listOf(
    ::CertificateArea,
    ::CaptchaArea,
    ::AuthArea,
    ::UserArea,
    ::SignInArea,
    ::DeviceLinkArea,
    ::ClientUpdateArea,
    ::MembershipArea,
    ::FilesArea,
    ::ShareArea,
    ::MeArea,
    ::ImArea,
    ::MainShellArea,
)
