/*
 * Enumerates three member-auth outcomes: fail, success and NonMember.
 */
package app.auth.flow

enum class MemberAuthResult {
    MemberAuthFail, MemberAuthSuccess, NonMember
}
