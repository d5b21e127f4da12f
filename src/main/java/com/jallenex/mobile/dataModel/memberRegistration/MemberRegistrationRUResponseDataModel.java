package com.jallenex.mobile.dataModel.memberRegistration;

/**
 * Answer of the member-registration-ru call (MemberRegistrationService.registerMember). The
 * registration screen only needs to know that the call succeeded, so no field is read from it.
 */
public class MemberRegistrationRUResponseDataModel {
}
