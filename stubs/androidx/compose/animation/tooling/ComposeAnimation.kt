// Stand-in for Compose's ComposeAnimation (androidx.compose.animation:animation-tooling-internal is not
// served by any registry): the type that ui-tooling's animation classes implement and that this app
// uses as a type bound; the app calls none of its members.
package androidx.compose.animation.tooling

interface ComposeAnimation
