package app.order.flow

/** One of the one-off actions that the invitation flow of the order screen sends. */
interface InvitationAction
