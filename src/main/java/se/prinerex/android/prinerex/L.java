/*
 * Maps hundreds of descriptive names to int codes and holds nothing else. There is no method, no
 * changing state and no computation, so each value is exactly the literal written beside its name.
 * Each name joins a feature prefix, such as absence, outlay or profile, to a role such as _title,
 * _placeholder, _section, _message or an _error_ variant. Names are listed in name order, so a
 * prefix's names sit together. Many names carry the same code, so a code read back at run time
 * cannot be traced to a single name. Every field is a static final int set from a literal, so the
 * Java compiler copies each value into every class that reads it, and a changed value reaches
 * those classes only when they are recompiled as well.
 */
package se.prinerex.android.prinerex;

/**
 * The class is final and its only constructor is private, so outside code cannot subclass or
 * instantiate it and reaches the values only as L.name. Each field is a compile-time constant,
 * which lets callers use the names as case labels in a switch. Two names with one value, for
 * example absence_delete and action_delete at 153, cannot both label cases in the same switch,
 * because the compiler rejects a duplicate case label.
 */
public final class L {
    /**
     * Without this constructor Java would supply a public no-argument one and other classes could
     * write new L(). Such instances would hold nothing, because every field is static.
     */
    private L() {}

    /**
     * Codes run from 0, held by jobOrders_title and navigation_jobOrders_title, up to 651, held by
     * action_show, and none is negative. Codes do not follow name order: absence_attested is 288
     * while the next name, absence_comment_placeholder, is 150, so no value can be worked out from
     * its neighbour and each must be read from its own declaration.
     */
    public static final int absence_attested = 288;
    /**
     * Code 150 is shared by eight names: comment_placeholder, the comment placeholders for
     * absence, expense, mileageReimbursement, moment, otherOutlay and timeLog, and also
     * outlay_description_placeholder. A caller that compares a received code with
     * absence_comment_placeholder therefore also matches every one of these names. Renumbering one
     * of them separates only that name, and the other seven keep 150.
     */
    public static final int absence_comment_placeholder = 150;
    /**
     * Code 149 is shared by comment_section and the comment sections for absence, expense,
     * jobOrderImageAdding, mileageReimbursement, otherOutlay and timeLog, seven names in all. It
     * sits one below the shared placeholder code 150.
     */
    public static final int absence_comment_section = 149;
    public static final int absence_creating_title = 22;
    public static final int absence_date_multiple = 272;
    public static final int absence_date_placeholder = 275;
    /**
     * The absence date names form a run from 270 to 275: section 270, single 271, multiple 272,
     * fromDate 273, toDate 274 and placeholder 275. The placeholder code 275 is also held by
     * date_placeholder and competence_validDate_placeholder.
     */
    public static final int absence_date_section = 270;
    public static final int absence_date_single = 271;
    /**
     * Code 153 is held by eight names: absence_delete, action_delete, competence_delete,
     * expense_delete, mileageReimbursement_delete, otherOutlay_delete, outlay_delete and
     * timeLog_delete. Giving any one of them a new value leaves the other seven equal to each
     * other and to the old code.
     */
    public static final int absence_delete = 153;
    public static final int absence_delete_message = 287;
    /**
     * Code 154 belongs to dialog_delete_title and to the delete titles for absence, competence,
     * expense, internalComment, mileageReimbursement, otherOutlay, outlay and timeLog. A test such
     * as code == L.outlay_delete_title is therefore true for a code taken from any of these nine
     * names.
     */
    public static final int absence_delete_title = 154;
    public static final int absence_deleting_completed = 291;
    /**
     * The per-kind deleting and editing codes form six blocks of six consecutive numbers. Within
     * each block the order is timeLog, absence, mileageReimbursement, outlay, expense,
     * otherOutlay. The blocks are deleting messages 535–540, editing messages 541–546, deleting
     * unknown errors 547–552, deleting noConnection errors 553–558, editing unknown errors 559–564
     * and editing noConnection errors 565–570. Absence is second in its block, so its deleting
     * noConnection code is 553 + 1 = 554. Only the literals keep this pattern; no code here
     * derives one value from another.
     */
    public static final int absence_deleting_error_noConnection = 554;
    public static final int absence_deleting_error_unknown = 548;
    public static final int absence_deleting_message = 536;
    public static final int absence_editing_completed = 290;
    /**
     * Every number from 534 to 571 is in use: 534 by notification_completeReporting_title, 535 to
     * 570 by the six blocks, and 571 by quantifiableUnit_format. A seventh report kind added to
     * the pattern therefore has no free numbers inside the blocks, and a reused number would
     * collide with an existing name.
     */
    public static final int absence_editing_error_noConnection = 566;
    public static final int absence_editing_error_unknown = 560;
    public static final int absence_editing_message = 542;
    public static final int absence_editing_title = 23;
    public static final int absence_fromDate = 273;
    public static final int absence_locked_title = 24;
    /**
     * Completed codes come in runs of three, in the order reporting, editing, deleting. The runs
     * are absence 289–291, timeLog 184–186, expense 234–236, outlay 318–320, otherOutlay 331–333,
     * mileageReimbursement 351–353 and competence 639–641. The kind-free reporting_completed,
     * editing_completed and deleting_completed take 181, 182 and 183.
     */
    public static final int absence_reporting_completed = 289;
    public static final int absence_reporting_error_noConnection = 285;
    public static final int absence_reporting_error_unknown = 286;
    /**
     * Absence reporting uses 283 for the message, 285 for noConnection and 286 for unknown, with
     * 284 in between held by manipulating_type_absence. Expense (237–240), outlay (314–317),
     * otherOutlay (327–330) and mileageReimbursement (347–350) use the same order of message,
     * noConnection and unknown, but put their manipulating_type code last.
     */
    public static final int absence_reporting_message = 283;
    public static final int absence_toDate = 274;
    public static final int absence_type_placeholder = 276;
    public static final int absence_type_section = 148;
    public static final int absence_validation_endDateBeforeStartDate = 281;
    /**
     * The absence validation codes form a run: noType 277, noTime 278, noTypeOrTime 279, noEndDate
     * 280, endDateBeforeStartDate 281 and onlyBreak 282. identicalTimes is the exception at 158,
     * which it shares with timeLogTime_validation_identicalTimes.
     */
    public static final int absence_validation_identicalTimes = 158;
    public static final int absence_validation_noEndDate = 280;
    public static final int absence_validation_noTime = 278;
    public static final int absence_validation_noType = 277;
    public static final int absence_validation_noTypeOrTime = 279;
    public static final int absence_validation_onlyBreak = 282;
    public static final int absences_none = 269;
    public static final int absences_report = 267;
    public static final int absences_section = 268;
    public static final int absences_title = 21;
    /**
     * The action_ names take codes from scattered ranges. action_save and action_upload are 53 and
     * 54. The absences, mileageReimbursements, outlaysAndOtherOutlays, outlays and otherOutlays
     * actions run from 90 to 94. email, call, sms, navigate, copy and copy_completed run from 470
     * to 475. action_remove and action_add are 642 and 643.
     */
    public static final int action_absences = 90;
    public static final int action_add = 643;
    public static final int action_call = 471;
    public static final int action_copy = 474;
    public static final int action_copy_completed = 475;
    /**
     * action_delete is equal to the eight delete codes at 153. A switch on one received code
     * therefore cannot have separate branches for action_delete and, say, timeLog_delete; such a
     * switch will not compile.
     */
    public static final int action_delete = 153;
    public static final int action_email = 470;
    public static final int action_mileageReimbursements = 91;
    public static final int action_navigate = 473;
    public static final int action_otherOutlays = 94;
    public static final int action_outlays = 93;
    public static final int action_outlaysAndOtherOutlays = 92;
    /**
     * action_pick and competence_education_placeholder both hold 608. Wherever only the code is
     * compared, these two names from different prefixes cannot be told apart.
     */
    public static final int action_pick = 608;
    /**
     * action_remove holds 642, the same code as date_none. The neighbouring action_add is 643, a
     * code that no other name here uses.
     */
    public static final int action_remove = 642;
    public static final int action_save = 53;
    /**
     * At 651, action_show is the largest code in the class. An array with one slot per code,
     * indexed directly by these values, would need a length of at least 652.
     */
    public static final int action_show = 651;
    public static final int action_signOut = 416;
    public static final int action_sms = 472;
    public static final int action_upload = 54;
    public static final int addImages_section = 255;
    public static final int additionalCode_picking_none = 241;
    public static final int additionalCode_picking_title = 18;
    public static final int additionalCode_picking_title_custom_format = 36;
    public static final int additionalCode_placeholder = 378;
    public static final int additionalCode_placeholder_custom = 379;
    public static final int additionalCode_section = 377;
    public static final int additionalCodes_filter_none = 245;
    public static final int additionalCodes_filter_none_custom = 247;
    public static final int additionalCodes_filter_placeholder = 243;
    public static final int additionalCodes_loading_error_noConnection = 509;
    /**
     * The _custom loading codes 102, 103 and 104 are the same numbers as loading_message,
     * loading_error_noConnection and loading_error_unknown. The plain additionalCodes loading
     * codes use their own triple, 508, 509 and 510.
     */
    public static final int additionalCodes_loading_error_noConnection_custom = 103;
    public static final int additionalCodes_loading_error_unknown = 510;
    public static final int additionalCodes_loading_error_unknown_custom = 104;
    public static final int additionalCodes_loading_message = 508;
    public static final int additionalCodes_loading_message_custom = 102;
    public static final int additionalCodes_none = 244;
    /**
     * Plain and _custom names are not a fixed distance apart. additionalCode_placeholder and its
     * _custom form are 378 and 379, one apart. additionalCodes_none and
     * additionalCodes_filter_none are 244 and 245, and their _custom forms are 246 and 247, two
     * apart. No single offset turns a plain code into its custom one.
     */
    public static final int additionalCodes_none_custom = 246;
    public static final int address_none = 460;
    /**
     * Code 110 is shared by address_section, customer_address_section and
     * jobOrder_address_section. The personal address sections, personalAddress_section,
     * profile_edit_address_section and teamMember_address_section, share the next code, 111.
     */
    public static final int address_section = 110;
    public static final int allergies_title = 408;
    public static final int articles_filter_none = 225;
    public static final int articles_filter_placeholder = 220;
    public static final int articles_general_section = 223;
    public static final int articles_loading_error_noConnection = 506;
    public static final int articles_loading_error_unknown = 507;
    /**
     * The list loading codes come in consecutive triples of message, noConnection error and
     * unknown error. The triples are jobOrders 502–504, articles 505–507, additionalCodes 508–510,
     * jobOrderAssignment 511–513, notices 514–516, jobSiteLedgers 517–519, documentations 520–522,
     * competences 613–615 and personalFiles 648–650.
     */
    public static final int articles_loading_message = 505;
    public static final int articles_none = 224;
    public static final int articles_paginating = 221;
    public static final int articles_picking_title = 13;
    public static final int articles_project_section = 222;
    public static final int articles_title = 12;
    public static final int authentication_authenticate = 58;
    /**
     * Code 56 is held by twelve names: authentication_email_placeholder,
     * customer_contactPerson_email, email_title, forgotPassword_placeholder, profile_email,
     * profile_relative_email, the four profile_edit email names and their placeholders,
     * teamMember_email and teamMember_relative_email.
     */
    public static final int authentication_email_placeholder = 56;
    public static final int authentication_error_invalidCredentials = 65;
    public static final int authentication_error_noActiveOrganiations = 67;
    public static final int authentication_error_noConnection = 66;
    public static final int authentication_error_noCredentials = 63;
    public static final int authentication_error_noEmail = 61;
    public static final int authentication_error_noPassword = 62;
    public static final int authentication_error_outdatedApplication = 500;
    /**
     * The authentication error codes run from 61 to 68 in the order noEmail, noPassword,
     * noCredentials, title, invalidCredentials, noConnection, noActiveOrganiations and unknown.
     * outdatedApplication stands apart at 500, next to outdatedApplication_message at 501.
     */
    public static final int authentication_error_title = 64;
    public static final int authentication_error_unknown = 68;
    public static final int authentication_forgotPassword = 59;
    public static final int authentication_password_placeholder = 57;
    public static final int authentication_productDescription = 60;
    public static final int authentication_title = 55;
    public static final int bloodType_picking_title = 410;
    public static final int bloodType_title = 409;
    public static final int categorizedType_filter_placeholder = 292;
    /**
     * The dateFormat names take 526 for clockWithDate, 527 for date, 528 for shortDate, 529 for
     * clock, 530 for shortClock and 531 for monthAndYear. weekAndYear_dateFormat stands apart at
     * 573. hours_format, minutes_format and hoursAndMinutes_format sit just below at 523, 524 and
     * 525.
     */
    public static final int clockWithDate_dateFormat = 526;
    public static final int clock_dateFormat = 529;
    public static final int comment_placeholder = 150;
    public static final int comment_section = 149;
    public static final int competence_creating_title = 627;
    public static final int competence_delete = 153;
    public static final int competence_delete_message = 634;
    public static final int competence_delete_title = 154;
    public static final int competence_deleting_completed = 641;
    public static final int competence_deleting_error_noConnection = 620;
    public static final int competence_deleting_error_unknown = 621;
    public static final int competence_deleting_message = 619;
    /**
     * competence_description_placeholder is 1, the same code as jobOrder_description_title, so the
     * two names are equal even though their prefixes differ.
     */
    public static final int competence_description_placeholder = 1;
    public static final int competence_editing_completed = 640;
    /**
     * Competence uses its own layout instead of the six shared blocks. Editing message,
     * noConnection and unknown are 616, 617 and 618, and deleting message, noConnection and
     * unknown follow at 619, 620 and 621. Reporting message, noConnection and unknown are 636, 637
     * and 638.
     */
    public static final int competence_editing_error_noConnection = 617;
    public static final int competence_editing_error_unknown = 618;
    public static final int competence_editing_message = 616;
    public static final int competence_editing_title = 628;
    public static final int competence_education = 629;
    public static final int competence_education_placeholder = 608;
    /**
     * competence_files shares code 6 with files_title, personalFiles_title and
     * profile_personalFiles.
     */
    public static final int competence_files = 6;
    public static final int competence_reporting_completed = 639;
    public static final int competence_reporting_error_noConnection = 637;
    public static final int competence_reporting_error_unknown = 638;
    public static final int competence_reporting_message = 636;
    public static final int competence_title = 644;
    public static final int competence_validDate_placeholder = 275;
    public static final int competence_validFromDate = 630;
    public static final int competence_validToDate = 631;
    public static final int competence_validation_noEducation = 633;
    public static final int competences_active_section = 622;
    public static final int competences_awaitingAcceptance_section = 623;
    public static final int competences_endedWarning = 626;
    public static final int competences_ended_section = 624;
    public static final int competences_endingWarning = 625;
    public static final int competences_loading_error_noConnection = 614;
    public static final int competences_loading_error_unknown = 615;
    public static final int competences_loading_message = 613;
    public static final int competences_none = 610;
    public static final int competences_title = 609;
    public static final int completeJobOrder_completed = 139;
    public static final int completeJobOrder_error_title = 140;
    public static final int completeJobOrder_error_unknown = 141;
    public static final int completeJobOrder_message = 137;
    public static final int completeJobOrder_progress = 138;
    public static final int completeJobOrder_title = 136;
    public static final int configuration_title = 47;
    public static final int contactInformation_section = 207;
    public static final int customer_address_section = 110;
    public static final int customer_contactInformation_section = 207;
    public static final int customer_contactPerson_email = 56;
    public static final int customer_contactPerson_name = 208;
    public static final int customer_contactPerson_phone = 209;
    public static final int customer_name_section = 112;
    public static final int customer_none = 481;
    /**
     * customer_section and customer_name_section both hold 112, as does jobOrder_customer_section.
     * customer_title is 5.
     */
    public static final int customer_section = 112;
    public static final int customer_title = 5;
    public static final int datePicking_title = 50;
    public static final int date_dateFormat = 527;
    public static final int date_none = 642;
    public static final int date_placeholder = 275;
    public static final int dayAndJobOrder_section = 373;
    public static final int day_section = 302;
    public static final int days_plural = 394;
    public static final int deleting_completed = 183;
    public static final int deleting_error_noConnection = 177;
    public static final int deleting_error_noConnection_format = 179;
    public static final int deleting_error_unknown = 178;
    public static final int deleting_error_unknown_format = 180;
    /**
     * The kind-free deleting codes run from 175 to 180: message 175 and its _format form 176, then
     * noConnection 177 and unknown 178, then their _format forms 179 and 180. Editing has the same
     * shape from 168 to 174, except that 170 in the middle belongs to manipulating_type_timeLog.
     */
    public static final int deleting_message = 175;
    public static final int deleting_message_format = 176;
    public static final int description_none = 118;
    public static final int description_readMore = 119;
    public static final int description_section = 107;
    public static final int descriptiveID_name_format = 89;
    /**
     * The dialog codes are consecutive: error title 461, ok 462, yes 463 and cancel 464. Code 464
     * is also held by jobOrderAssignment_cancel.
     */
    public static final int dialog_cancel = 464;
    public static final int dialog_delete_title = 154;
    public static final int dialog_error_title = 461;
    public static final int dialog_ok = 462;
    public static final int dialog_yes = 463;
    public static final int documentation_completed = 218;
    public static final int documentation_templates_groups_title = 8;
    public static final int documentation_templates_loading_error_noConnection = 603;
    public static final int documentation_templates_loading_error_unknown = 604;
    /**
     * The documentation template codes use 600 for the loading message, 601 and 602 for the
     * loading_type names and 603 and 604 for the noConnection and unknown errors. The pending and
     * templates sections are 605 and 606. questions_progress_format is 129, the same as
     * jobOrder_moments_progress_format.
     */
    public static final int documentation_templates_loading_message = 600;
    public static final int documentation_templates_pending_section = 605;
    public static final int documentation_templates_questions_progress_format = 129;
    public static final int documentation_templates_templates_section = 606;
    public static final int documentation_templates_title = 7;
    public static final int documentations_loading_error_noConnection = 521;
    public static final int documentations_loading_error_unknown = 522;
    public static final int documentations_loading_message = 520;
    public static final int documentations_none = 217;
    public static final int documentations_performDocumentation = 127;
    public static final int documentations_section = 216;
    public static final int documentations_title = 9;
    public static final int duration_hours = 196;
    public static final int duration_minutes = 197;
    public static final int editing_completed = 182;
    public static final int editing_error_noConnection = 171;
    public static final int editing_error_noConnection_format = 173;
    public static final int editing_error_unknown = 172;
    public static final int editing_error_unknown_format = 174;
    public static final int editing_message = 168;
    public static final int editing_message_format = 169;
    public static final int education_picking_title = 632;
    public static final int email_title = 56;
    public static final int expense_attested = 229;
    public static final int expense_comment_placeholder = 150;
    public static final int expense_comment_section = 149;
    public static final int expense_creating_title = 14;
    public static final int expense_delete = 153;
    public static final int expense_delete_message = 230;
    public static final int expense_delete_title = 154;
    public static final int expense_deleting_completed = 236;
    public static final int expense_deleting_error_noConnection = 557;
    public static final int expense_deleting_error_unknown = 551;
    public static final int expense_deleting_message = 539;
    public static final int expense_editing_completed = 235;
    public static final int expense_editing_error_noConnection = 569;
    public static final int expense_editing_error_unknown = 563;
    public static final int expense_editing_message = 545;
    public static final int expense_editing_title = 15;
    public static final int expense_invalid_jobOrderMissingArticle_message = 233;
    public static final int expense_invalid_jobOrderMissingArticle_title = 232;
    public static final int expense_locked_title = 16;
    public static final int expense_quantity = 227;
    public static final int expense_quantity_section = 226;
    public static final int expense_reporting_completed = 234;
    public static final int expense_reporting_error_noConnection = 238;
    public static final int expense_reporting_error_unknown = 239;
    public static final int expense_reporting_message = 237;
    public static final int expense_unitPrice = 228;
    public static final int expense_validation_noQuantity = 231;
    public static final int file_description_placeholder = 214;
    public static final int file_detail_format = 213;
    public static final int file_processing = 215;
    public static final int files_jobOrder_section = 211;
    public static final int files_project_section = 212;
    public static final int files_title = 6;
    public static final int firstName_title = 405;
    public static final int forgotPassword_error_noConnection = 73;
    public static final int forgotPassword_error_unknown = 74;
    public static final int forgotPassword_placeholder = 56;
    public static final int forgotPassword_reset = 70;
    public static final int forgotPassword_restored = 72;
    public static final int forgotPassword_restoring = 71;
    public static final int forgotPassword_title = 69;
    public static final int hoursAndMinutes_format = 525;
    public static final int hours_abbreviated = 392;
    public static final int hours_format = 523;
    public static final int imagePicking_camera = 431;
    public static final int imagePicking_photoLibrary = 432;
    public static final int imagePicking_removeImage = 433;
    public static final int importantNotice_readWarning = 438;
    public static final int importantNotices_message_plural = 437;
    public static final int importantNotices_title_plural = 436;
    public static final int internalComment_delete_message = 583;
    public static final int internalComment_delete_title = 154;
    public static final int internalComment_deleting_completed = 597;
    public static final int internalComment_deleting_error_noConnection = 595;
    public static final int internalComment_deleting_error_unknown = 596;
    public static final int internalComment_edit_title = 584;
    public static final int internalComment_editing_completed = 594;
    public static final int internalComment_editing_error_noConnection = 591;
    public static final int internalComment_editing_error_unknown = 593;
    /**
     * Internal comment sending uses 588 for noConnection, 589 for unknown and 590 for completed.
     * Editing uses 591 for noConnection, 593 for unknown and 594 for completed, with 592 in
     * between held by manipulating_type_internalComment. Deleting uses 595, 596 and 597.
     */
    public static final int internalComment_sending_completed = 590;
    public static final int internalComment_sending_error_noConnection = 588;
    public static final int internalComment_sending_error_unknown = 589;
    public static final int internalComments_comment_placeholder = 579;
    public static final int internalComments_delete = 582;
    public static final int internalComments_edit = 581;
    public static final int internalComments_loading_error_noConnection = 587;
    public static final int internalComments_loading_error_unknown = 586;
    public static final int internalComments_none_description = 578;
    public static final int internalComments_none_title = 577;
    public static final int internalComments_send = 580;
    public static final int internalComments_title = 576;
    /**
     * Code 255 is shared by four addImages section names: the plain one and those under
     * jobOrderAdditionRequest, jobOrderImageAdding and outlay. The description section code 107 is
     * likewise shared with description_section and jobOrder_description_section.
     */
    public static final int jobOrderAdditionRequest_addImages_section = 255;
    public static final int jobOrderAdditionRequest_description_placeholder = 253;
    public static final int jobOrderAdditionRequest_description_section = 107;
    public static final int jobOrderAdditionRequest_estimatedPrice_section = 254;
    public static final int jobOrderAdditionRequest_reporting_completed = 260;
    public static final int jobOrderAdditionRequest_reporting_error_noConnection = 258;
    public static final int jobOrderAdditionRequest_reporting_error_unknown = 259;
    public static final int jobOrderAdditionRequest_reporting_message = 257;
    public static final int jobOrderAdditionRequest_title = 19;
    public static final int jobOrderAdditionRequest_title_placeholder = 252;
    public static final int jobOrderAdditionRequest_title_section = 251;
    public static final int jobOrderAdditionRequest_validation_noTitle = 256;
    public static final int jobOrderAssignment_assign = 383;
    public static final int jobOrderAssignment_assigning = 384;
    public static final int jobOrderAssignment_assigning_completed_format = 387;
    public static final int jobOrderAssignment_assigning_error_noConnection = 385;
    public static final int jobOrderAssignment_assigning_error_unknown = 386;
    public static final int jobOrderAssignment_cancel = 464;
    public static final int jobOrderAssignment_filter_none = 382;
    /**
     * Both job order lists use 453 for the filter placeholder. Their none codes (381 and 454) and
     * filter_none codes (382 and 455) are all different.
     */
    public static final int jobOrderAssignment_filter_placeholder = 453;
    public static final int jobOrderAssignment_loading_error_noConnection = 512;
    public static final int jobOrderAssignment_loading_error_unknown = 513;
    public static final int jobOrderAssignment_loading_message = 511;
    public static final int jobOrderAssignment_none = 381;
    public static final int jobOrderAssignment_title = 44;
    public static final int jobOrderImageAdding_addImages_section = 255;
    public static final int jobOrderImageAdding_comment_placeholder_plural = 261;
    public static final int jobOrderImageAdding_comment_section = 149;
    public static final int jobOrderImageAdding_title = 20;
    public static final int jobOrderImageAdding_uploading_completed_plural = 266;
    public static final int jobOrderImageAdding_uploading_error_noConnection_plural = 264;
    public static final int jobOrderImageAdding_uploading_error_unknown_plural = 265;
    public static final int jobOrderImageAdding_uploading_message_plural = 263;
    public static final int jobOrderImageAdding_validation_noImages = 262;
    public static final int jobOrderPicking_filter_none = 455;
    public static final int jobOrderPicking_filter_placeholder = 453;
    public static final int jobOrderPicking_none = 454;
    /**
     * jobOrderPicking_pickNone holds 304, as do jobOrder_placeholder and
     * outlay_jobOrder_placeholder. Comparing against any of the three matches all of them.
     */
    public static final int jobOrderPicking_pickNone = 304;
    public static final int jobOrderPicking_title = 51;
    public static final int jobOrderStatusChanging_title = 482;
    public static final int jobOrderStatus_change_message = 486;
    public static final int jobOrderStatus_change_title = 485;
    public static final int jobOrderStatus_changing_completed = 490;
    public static final int jobOrderStatus_changing_error_noConnection = 488;
    public static final int jobOrderStatus_changing_error_unknown = 489;
    /**
     * The job order status codes run from 482 to 490: changing title, placeholder, none, change
     * title, change message, then the changing message, noConnection, unknown and completed codes.
     * jobOrder_manage_changeStatus reuses the placeholder code 483.
     */
    public static final int jobOrderStatus_changing_message = 487;
    public static final int jobOrderStatus_none = 484;
    public static final int jobOrderStatus_placeholder = 483;
    public static final int jobOrder_address_section = 110;
    public static final int jobOrder_archived = 376;
    public static final int jobOrder_customer_section = 112;
    public static final int jobOrder_description_section = 107;
    public static final int jobOrder_description_title = 1;
    public static final int jobOrder_documentations = 480;
    public static final int jobOrder_documentations_section = 114;
    public static final int jobOrder_files_plural = 130;
    public static final int jobOrder_files_section = 113;
    public static final int jobOrder_internalComments = 576;
    public static final int jobOrder_manage_changeStatus = 483;
    public static final int jobOrder_manage_complete = 134;
    public static final int jobOrder_manage_createAdditionRequest = 132;
    public static final int jobOrder_manage_reopen = 135;
    public static final int jobOrder_manage_section = 117;
    public static final int jobOrder_moments = 4;
    public static final int jobOrder_moments_none = 128;
    public static final int jobOrder_moments_progress_format = 129;
    public static final int jobOrder_moments_section = 109;
    public static final int jobOrder_placeholder = 304;
    public static final int jobOrder_reported_none = 133;
    public static final int jobOrder_reported_section = 116;
    public static final int jobOrder_reported_title = 17;
    /**
     * The jobOrder_reporting_ codes run from 120 to 127 in the order timeLog, absence, expense,
     * mileageReimbursement, outlay, otherOutlay, images and documentation. The documentation code
     * 127 is also documentations_performDocumentation.
     */
    public static final int jobOrder_reporting_absence = 121;
    public static final int jobOrder_reporting_documentation = 127;
    public static final int jobOrder_reporting_expense = 122;
    public static final int jobOrder_reporting_images = 126;
    public static final int jobOrder_reporting_mileageReimbursement = 123;
    public static final int jobOrder_reporting_otherOutlay = 125;
    public static final int jobOrder_reporting_outlay = 124;
    public static final int jobOrder_reporting_section = 108;
    public static final int jobOrder_reporting_timeLog = 120;
    public static final int jobOrder_section = 374;
    public static final int jobOrder_team_other_plural = 131;
    public static final int jobOrder_team_section = 115;
    public static final int jobOrder_title = 375;
    /**
     * The job order list action codes run from 75 to 82: filter 75, filter placeholder 76, sort
     * 77, then sort by projectNumber 78, name 79, startDate descending 80 and startDate ascending
     * 81, and calendar 82.
     */
    public static final int jobOrders_action_calendar = 82;
    public static final int jobOrders_action_filter = 75;
    public static final int jobOrders_action_sort = 77;
    public static final int jobOrders_assign = 95;
    public static final int jobOrders_filter_placeholder = 76;
    public static final int jobOrders_loading_error_noConnection = 503;
    public static final int jobOrders_loading_error_unknown = 504;
    public static final int jobOrders_loading_message = 502;
    public static final int jobOrders_none_assignable = 86;
    public static final int jobOrders_none_notAssignable = 87;
    public static final int jobOrders_refresh_error = 88;
    public static final int jobOrders_sort_name = 79;
    public static final int jobOrders_sort_projectNumber = 78;
    public static final int jobOrders_sort_startDate_asc = 81;
    public static final int jobOrders_sort_startDate_desc = 80;
    /**
     * jobOrders_title and navigation_jobOrders_title are 0, the lowest code here. Code that uses 0
     * to mean that no code is set cannot tell that case apart from these two names.
     */
    public static final int jobOrders_title = 0;
    public static final int jobOrders_totalTime = 96;
    public static final int jobOrders_type_additional_abbreviated = 100;
    public static final int jobOrders_type_normal_abbreviated = 99;
    public static final int jobSiteLedger_action_checkIn = 442;
    public static final int jobSiteLedger_action_checkOut = 443;
    /**
     * The jobSiteLedger codes interleave check-in and check-out. The actions are 442 and 443 and
     * the messages 444 and 445. noConnection and unknown are 446 and 447 for check-in but 448 and
     * 449 for check-out. Completed is 450 and 451.
     */
    public static final int jobSiteLedger_checkingIn_completed = 450;
    public static final int jobSiteLedger_checkingIn_error_noConnection = 446;
    public static final int jobSiteLedger_checkingIn_error_unknown = 447;
    public static final int jobSiteLedger_checkingIn_message = 444;
    public static final int jobSiteLedger_checkingOut_completed = 451;
    public static final int jobSiteLedger_checkingOut_error_noConnection = 448;
    public static final int jobSiteLedger_checkingOut_error_unknown = 449;
    public static final int jobSiteLedger_checkingOut_message = 445;
    public static final int jobSiteLedgers_loading_error_noConnection = 518;
    public static final int jobSiteLedgers_loading_error_unknown = 519;
    public static final int jobSiteLedgers_loading_message = 517;
    public static final int jobSiteLedgers_none = 452;
    public static final int jobSiteLedgers_section = 440;
    public static final int jobSiteLedgers_status_section = 441;
    public static final int jobSiteLedgers_title = 49;
    public static final int languageChanging_title = 533;
    public static final int language_section = 532;
    public static final int lastName_title = 406;
    public static final int list_log_format = 402;
    public static final int list_mileageReimbursement = 364;
    public static final int list_otherOutlay = 366;
    public static final int list_outlay = 365;
    public static final int list_outlay_format = 403;
    public static final int loading_error_noConnection = 103;
    public static final int loading_error_noConnection_format = 84;
    public static final int loading_error_unknown = 104;
    public static final int loading_error_unknown_format = 85;
    /**
     * The kind-free loading codes 102, 103 and 104 each have a _format counterpart at 83, 84 and
     * 85, so the plain and _format forms are 19 apart. Each loading_type_ name has its own code,
     * and documentations and documentationTemplates each add an _error form one above the base
     * code.
     */
    public static final int loading_message = 102;
    public static final int loading_message_format = 83;
    public static final int loading_type_additionalCodes = 242;
    public static final int loading_type_articles = 219;
    public static final int loading_type_competences = 612;
    public static final int loading_type_documentationTemplates = 601;
    public static final int loading_type_documentationTemplates_error = 602;
    public static final int loading_type_documentations = 477;
    public static final int loading_type_documentations_error = 478;
    public static final int loading_type_internalComments = 585;
    public static final int loading_type_jobOrderAssignment = 380;
    public static final int loading_type_jobOrders = 101;
    public static final int loading_type_jobSiteLedgers = 439;
    public static final int loading_type_notices = 434;
    public static final int loading_type_personalFiles = 647;
    public static final int lostAllOrganizations_message = 458;
    public static final int manipulating_type_absence = 284;
    public static final int manipulating_type_competence = 611;
    public static final int manipulating_type_expense = 240;
    public static final int manipulating_type_internalComment = 592;
    public static final int manipulating_type_mileageReimbursement = 350;
    public static final int manipulating_type_otherOutlay = 330;
    public static final int manipulating_type_outlay = 317;
    public static final int manipulating_type_timeLog = 170;
    public static final int messages_title = 45;
    public static final int mileageReimbursement_addresses_section = 343;
    public static final int mileageReimbursement_attested = 354;
    public static final int mileageReimbursement_comment_placeholder = 150;
    public static final int mileageReimbursement_comment_section = 149;
    /**
     * The creating, editing and locked titles usually take three consecutive codes: absence 22–24,
     * expense 14–16, outlay 32–34 and mileageReimbursement 40–42. otherOutlay is the exception at
     * 35, 37 and 38, because 36 belongs to additionalCode_picking_title_custom_format.
     */
    public static final int mileageReimbursement_creating_title = 40;
    public static final int mileageReimbursement_delete = 153;
    public static final int mileageReimbursement_delete_message = 355;
    public static final int mileageReimbursement_delete_title = 154;
    public static final int mileageReimbursement_deleting_completed = 353;
    public static final int mileageReimbursement_deleting_error_noConnection = 555;
    public static final int mileageReimbursement_deleting_error_unknown = 549;
    public static final int mileageReimbursement_deleting_message = 537;
    public static final int mileageReimbursement_distance = 342;
    public static final int mileageReimbursement_distance_format = 336;
    public static final int mileageReimbursement_distance_section = 341;
    public static final int mileageReimbursement_editing_completed = 352;
    public static final int mileageReimbursement_editing_error_noConnection = 567;
    public static final int mileageReimbursement_editing_error_unknown = 561;
    public static final int mileageReimbursement_editing_message = 543;
    public static final int mileageReimbursement_editing_title = 41;
    public static final int mileageReimbursement_fromAddress = 344;
    public static final int mileageReimbursement_locked_title = 42;
    public static final int mileageReimbursement_reporting_completed = 351;
    public static final int mileageReimbursement_reporting_error_noConnection = 348;
    public static final int mileageReimbursement_reporting_error_unknown = 349;
    public static final int mileageReimbursement_reporting_message = 347;
    public static final int mileageReimbursement_toAddress = 345;
    public static final int mileageReimbursement_type_section = 340;
    public static final int mileageReimbursement_validation_noDistane = 346;
    public static final int mileageReimbursements_none = 339;
    public static final int mileageReimbursements_report = 337;
    public static final int mileageReimbursements_section = 338;
    public static final int mileageReimbursements_title = 39;
    public static final int mileageType_picking_title = 26;
    public static final int minutes_abbreviated = 393;
    public static final int minutes_format = 524;
    public static final int moment_comment_placeholder = 150;
    /**
     * The moment commit codes run from 198 to 206: noChanges, committing, the unknown and
     * noConnection errors, commited, and then the title, message, discard and keep codes for
     * uncommitted changes.
     */
    public static final int moments_commited = 202;
    public static final int moments_committing = 199;
    public static final int moments_committing_error_noConnection = 201;
    public static final int moments_committing_error_unknown = 200;
    public static final int moments_noChanges = 198;
    public static final int moments_title = 4;
    public static final int moments_uncommitedChanges_discard = 205;
    public static final int moments_uncommitedChanges_keep = 206;
    public static final int moments_uncommitedChanges_message = 204;
    public static final int moments_uncommitedChanges_title = 203;
    public static final int monthAndYear_dateFormat = 531;
    /**
     * Each multiReportingType_ name equals the reportingType_ name for the same kind: expense 367,
     * mileageReimbursement 364, otherOutlay 366 and timeLog 362. reportingType_absence (363) and
     * reportingType_outlay (365) have no multiReportingType_ counterpart.
     */
    public static final int multiReportingType_expense = 367;
    public static final int multiReportingType_mileageReimbursement = 364;
    public static final int multiReportingType_otherOutlay = 366;
    public static final int multiReportingType_timeLog = 362;
    public static final int multiReporting_addAdditionalEntry = 357;
    public static final int multiReporting_addEntry = 356;
    public static final int multiReporting_applySuggestion_plural_format = 359;
    public static final int multiReporting_error_errors_plural = 371;
    public static final int multiReporting_reportedOn = 476;
    public static final int multiReporting_reporting_completed_plural = 372;
    /**
     * The multiReporting noConnection, unknown and message codes reuse the kind-free reporting
     * codes 164, 165 and 161. Its completed code, multiReporting_reporting_completed_plural, is
     * 372, not reporting_completed's 181.
     */
    public static final int multiReporting_reporting_error_noConnection = 164;
    public static final int multiReporting_reporting_error_unknown = 165;
    public static final int multiReporting_reporting_message = 161;
    public static final int multiReporting_separator = 358;
    public static final int multiReporting_timeSeparator = 368;
    public static final int multiReporting_title = 43;
    public static final int multiReporting_typeSelection_title = 360;
    public static final int multiReporting_validation_noEntries = 369;
    public static final int multiReporting_validation_validationErrors_plural = 370;
    public static final int name_section = 248;
    public static final int name_title = 250;
    /**
     * The three navigation titles equal the screen titles: 0 with jobOrders_title, 45 with
     * messages_title and 46 with profile_title.
     */
    public static final int navigation_jobOrders_title = 0;
    public static final int navigation_messages_title = 45;
    public static final int navigation_profile_title = 46;
    public static final int notices_loading_error_noConnection = 515;
    public static final int notices_loading_error_unknown = 516;
    public static final int notices_loading_message = 514;
    public static final int notices_none = 435;
    /**
     * The notification codes run from 491 to 499: the missingTime reported format, the copyReport,
     * newReport and report actions, the four channels (newNotice, newImportantNotice, missingTime,
     * general), and newNotice_title.
     */
    public static final int notification_action_copyReport = 492;
    public static final int notification_action_newReport = 493;
    public static final int notification_action_report = 494;
    public static final int notification_brokenRemoteLink_message = 574;
    public static final int notification_channel_general = 498;
    public static final int notification_channel_missingTime = 497;
    public static final int notification_channel_newImportantNotice = 496;
    public static final int notification_channel_newNotice = 495;
    public static final int notification_completeReporting_title = 534;
    public static final int notification_missingTime_reported_format = 491;
    public static final int notification_newNotice_title = 499;
    public static final int notifications_description = 414;
    public static final int notifications_section = 412;
    public static final int notifications_title = 413;
    public static final int organizations_section = 389;
    public static final int otherOutlayType_picking_title = 28;
    public static final int otherOutlay_attested = 334;
    public static final int otherOutlay_comment_placeholder = 150;
    public static final int otherOutlay_comment_section = 149;
    public static final int otherOutlay_creating_title = 35;
    /**
     * otherOutlay_defaultUnit is 324, just before validation noType 325 and noTypeOrQuantity 326.
     * The noQuantity code is the shared 231, also held by expense_validation_noQuantity and
     * validation_noQuantity.
     */
    public static final int otherOutlay_defaultUnit = 324;
    public static final int otherOutlay_delete = 153;
    public static final int otherOutlay_delete_message = 335;
    public static final int otherOutlay_delete_title = 154;
    public static final int otherOutlay_deleting_completed = 333;
    public static final int otherOutlay_deleting_error_noConnection = 558;
    public static final int otherOutlay_deleting_error_unknown = 552;
    public static final int otherOutlay_deleting_message = 540;
    public static final int otherOutlay_editing_completed = 332;
    public static final int otherOutlay_editing_error_noConnection = 570;
    public static final int otherOutlay_editing_error_unknown = 564;
    public static final int otherOutlay_editing_message = 546;
    public static final int otherOutlay_editing_title = 37;
    public static final int otherOutlay_locked_title = 38;
    public static final int otherOutlay_quantity = 227;
    public static final int otherOutlay_reporting_completed = 331;
    public static final int otherOutlay_reporting_error_noConnection = 328;
    public static final int otherOutlay_reporting_error_unknown = 329;
    public static final int otherOutlay_reporting_message = 327;
    public static final int otherOutlay_type_section = 323;
    public static final int otherOutlay_validation_noQuantity = 231;
    public static final int otherOutlay_validation_noType = 325;
    public static final int otherOutlay_validation_noTypeOrQuantity = 326;
    public static final int otherOutlaysWithoutOutlays_report = 295;
    public static final int otherOutlays_none = 301;
    public static final int otherOutlays_report = 294;
    public static final int otherOutlays_section = 298;
    public static final int otherOutlays_title = 31;
    public static final int outdatedApplication_message = 501;
    public static final int outdatedApplication_title = 459;
    public static final int outlayType_picking_title = 27;
    public static final int outlay_addImages_section = 255;
    public static final int outlay_attested = 321;
    public static final int outlay_creating_title = 32;
    public static final int outlay_day_section = 302;
    public static final int outlay_delete = 153;
    public static final int outlay_delete_message = 322;
    public static final int outlay_delete_title = 154;
    public static final int outlay_deleting_completed = 320;
    public static final int outlay_deleting_error_noConnection = 556;
    public static final int outlay_deleting_error_unknown = 550;
    public static final int outlay_deleting_message = 538;
    public static final int outlay_description_placeholder = 150;
    public static final int outlay_editing_completed = 319;
    public static final int outlay_editing_error_noConnection = 568;
    public static final int outlay_editing_error_unknown = 562;
    public static final int outlay_editing_message = 544;
    public static final int outlay_editing_title = 33;
    public static final int outlay_invoiceNumber_placeholder = 311;
    public static final int outlay_invoiceNumber_section = 310;
    /**
     * The outlay job order names reuse the jobOrder codes: outlay_jobOrder is 375 like
     * jobOrder_title, and outlay_jobOrder_section is 374 like jobOrder_section.
     */
    public static final int outlay_jobOrder = 375;
    public static final int outlay_jobOrder_placeholder = 304;
    public static final int outlay_jobOrder_section = 374;
    public static final int outlay_locked_title = 34;
    public static final int outlay_placeOfPurchase_placeholder = 306;
    public static final int outlay_placeOfPurchase_section = 305;
    /**
     * The outlay price names run from 307 to 313: price section, price, vat, invoiceNumber section
     * and placeholder, then the noPrice and vatGreaterThanPrice validations.
     */
    public static final int outlay_price = 308;
    public static final int outlay_price_section = 307;
    public static final int outlay_reporting_completed = 318;
    public static final int outlay_reporting_error_noConnection = 315;
    public static final int outlay_reporting_error_unknown = 316;
    public static final int outlay_reporting_message = 314;
    public static final int outlay_type_section = 303;
    public static final int outlay_validation_noPrice = 312;
    public static final int outlay_validation_vatGreaterThanPrice = 313;
    public static final int outlay_vat = 309;
    public static final int outlaysAndOtherOutlays_count_plural = 98;
    public static final int outlaysAndOtherOutlays_none = 299;
    public static final int outlaysAndOtherOutlays_section = 296;
    public static final int outlays_none = 300;
    public static final int outlays_report = 293;
    public static final int outlays_section = 297;
    public static final int outlays_title = 30;
    public static final int outlays_withOtherOutlays_title = 29;
    public static final int payType_picking_title = 25;
    public static final int personalAddress_section = 111;
    public static final int personalAddress_title = 407;
    public static final int personalFiles_loading_error_noConnection = 649;
    public static final int personalFiles_loading_error_unknown = 650;
    public static final int personalFiles_loading_message = 648;
    public static final int personalFiles_title = 6;
    public static final int personalPhone_title = 210;
    public static final int phone_title = 209;
    public static final int profile_action_jobSiteLedgers = 49;
    public static final int profile_address = 407;
    public static final int profile_allergies = 408;
    public static final int profile_bloodType = 409;
    public static final int profile_competences = 609;
    public static final int profile_copyrightAndLicenses_format = 422;
    public static final int profile_edit = 411;
    public static final int profile_edit_addressDescription = 424;
    /**
     * Profile edit labels and their placeholders share codes. For example, profile_edit_firstName
     * and profile_edit_firstName_placeholder are both 405, as are firstName_title and the relative
     * firstName names. A code alone cannot show whether a label or a placeholder was meant. The
     * address is an exception: the placeholder is 407 but the section is 111.
     */
    public static final int profile_edit_address_placeholder = 407;
    public static final int profile_edit_address_section = 111;
    public static final int profile_edit_allergies = 408;
    public static final int profile_edit_allergies_placeholder = 408;
    public static final int profile_edit_bloodType = 409;
    public static final int profile_edit_bloodType_placeholder = 409;
    public static final int profile_edit_contactInformation_section = 207;
    public static final int profile_edit_email = 56;
    public static final int profile_edit_email_placeholder = 56;
    public static final int profile_edit_firstName = 405;
    public static final int profile_edit_firstName_placeholder = 405;
    public static final int profile_edit_lastName = 406;
    public static final int profile_edit_lastName_placeholder = 406;
    public static final int profile_edit_name_section = 248;
    public static final int profile_edit_other_section = 425;
    /**
     * Code 210 is held by nine phone names: personalPhone_title, profile_phone,
     * profile_relative_phone, the four profile_edit phone and relative phone names,
     * teamMember_phone and teamMember_relative_phone. phone_title is not among them; it is 209,
     * shared with customer_contactPerson_phone.
     */
    public static final int profile_edit_phone = 210;
    public static final int profile_edit_phone_placeholder = 210;
    public static final int profile_edit_relative_email = 56;
    public static final int profile_edit_relative_email_placeholder = 56;
    public static final int profile_edit_relative_firstName = 405;
    public static final int profile_edit_relative_firstName_placeholder = 405;
    public static final int profile_edit_relative_lastName = 406;
    public static final int profile_edit_relative_lastName_placeholder = 406;
    public static final int profile_edit_relative_phone = 210;
    public static final int profile_edit_relative_phone_placeholder = 210;
    public static final int profile_edit_relative_section = 249;
    public static final int profile_edit_thumbnailDescription = 423;
    public static final int profile_editing_completed = 430;
    public static final int profile_editing_error_noConnection = 427;
    public static final int profile_editing_error_thumbnailUploadFailed = 429;
    public static final int profile_editing_error_unknown = 428;
    public static final int profile_editing_message = 426;
    public static final int profile_editing_title = 48;
    public static final int profile_email = 56;
    public static final int profile_firstName = 405;
    public static final int profile_general_section = 419;
    /**
     * The profile header and footer codes are profile_header 388, profile_section 404,
     * profile_general_section 419, profile_version 420, profile_version_format 421 and
     * profile_copyrightAndLicenses_format 422.
     */
    public static final int profile_header = 388;
    public static final int profile_lastName = 406;
    public static final int profile_personalFiles = 6;
    public static final int profile_phone = 210;
    public static final int profile_relative_email = 56;
    public static final int profile_relative_firstName = 405;
    public static final int profile_relative_lastName = 406;
    public static final int profile_relative_phone = 210;
    public static final int profile_relative_section = 249;
    public static final int profile_section = 404;
    public static final int profile_title = 46;
    public static final int profile_version = 420;
    public static final int profile_version_format = 421;
    public static final int quantifiableMetadata_exclusive_format = 572;
    public static final int quantifiableUnit_format = 571;
    public static final int quantity_title = 227;
    public static final int relativeTime_now = 575;
    public static final int relative_section = 249;
    public static final int reopenJobOrder_error_title = 146;
    public static final int reopenJobOrder_error_unknown = 147;
    public static final int reopenJobOrder_message = 143;
    public static final int reopenJobOrder_progress = 144;
    public static final int reopenJobOrder_reopened = 145;
    public static final int reopenJobOrder_title = 142;
    public static final int reportingTypeSelection_title = 361;
    public static final int reportingType_absence = 363;
    public static final int reportingType_expense = 367;
    public static final int reportingType_mileageReimbursement = 364;
    public static final int reportingType_otherOutlay = 366;
    public static final int reportingType_outlay = 365;
    public static final int reportingType_timeLog = 362;
    /**
     * The kind-free reporting codes are message 161, message_format 162, noConnection 164 and
     * unknown 165. Code 163 in between belongs to timeLog_reporting_message.
     */
    public static final int reporting_completed = 181;
    public static final int reporting_error_noConnection = 164;
    public static final int reporting_error_unknown = 165;
    public static final int reporting_message = 161;
    public static final int reporting_message_format = 162;
    public static final int scheduleDeviation_message_format = 457;
    public static final int scheduleDeviation_title = 456;
    public static final int shortClock_dateFormat = 530;
    public static final int shortDate_dateFormat = 528;
    public static final int signOut_message = 418;
    public static final int signOut_section = 415;
    public static final int signOut_title = 417;
    public static final int softwareLicenses_title = 52;
    public static final int suggestedMultiReport_multipleJobOrders_plural_format = 106;
    public static final int suggestedMultiReport_singleJobOrder_plural_format = 105;
    public static final int summary_day_none = 401;
    public static final int summary_expenses_plural = 396;
    public static final int summary_loading_error_noConnection = 397;
    public static final int summary_loading_error_unknown = 398;
    public static final int summary_none = 399;
    public static final int summary_otherOutlays_plural = 395;
    public static final int summary_report = 400;
    public static final int summary_section = 391;
    public static final int summary_timeAndAbsence_format = 646;
    public static final int summary_timeAndAbsence_onlyAbsence_format = 645;
    /**
     * The teamMember names reuse the profile codes: address section 111, contact information 207,
     * email 56, name section 248, phone 210 and relative section 249. teamMember_relative_name is
     * 250, the same as name_title.
     */
    public static final int teamMember_address_section = 111;
    public static final int teamMember_contactInformation_section = 207;
    public static final int teamMember_email = 56;
    public static final int teamMember_name_section = 248;
    public static final int teamMember_phone = 210;
    public static final int teamMember_relative_email = 56;
    public static final int teamMember_relative_name = 250;
    public static final int teamMember_relative_phone = 210;
    public static final int teamMember_relative_section = 249;
    public static final int teamMember_title = 11;
    public static final int team_supervisor = 598;
    public static final int team_supervisor_format = 599;
    public static final int team_title = 10;
    public static final int timeBanks_section = 390;
    public static final int timeLogTime_validation_identicalTimes = 158;
    /**
     * The time log validations run from 156 to 160: timeLog_validation_noTime 156, then the
     * timeLogTime_ noEndTime 157, identicalTimes 158, startTimeAfterEndTime 159 and onlyBreak 160.
     */
    public static final int timeLogTime_validation_noEndTime = 157;
    public static final int timeLogTime_validation_onlyBreak = 160;
    public static final int timeLogTime_validation_startTimeAfterEndTime = 159;
    public static final int timeLog_archivedJobOrder = 152;
    public static final int timeLog_attested = 151;
    public static final int timeLog_comment_placeholder = 150;
    public static final int timeLog_comment_section = 149;
    public static final int timeLog_creating_title = 2;
    public static final int timeLog_delete = 153;
    public static final int timeLog_delete_message = 155;
    public static final int timeLog_delete_title = 154;
    public static final int timeLog_deleting_completed = 186;
    public static final int timeLog_deleting_error_noConnection = 553;
    public static final int timeLog_deleting_error_unknown = 547;
    public static final int timeLog_deleting_message = 535;
    public static final int timeLog_editing_completed = 185;
    public static final int timeLog_editing_error_noConnection = 565;
    public static final int timeLog_editing_error_unknown = 559;
    public static final int timeLog_editing_locked_title = 2;
    public static final int timeLog_editing_message = 541;
    public static final int timeLog_editing_title = 3;
    public static final int timeLog_reporting_completed = 184;
    public static final int timeLog_reporting_error_noConnection = 167;
    public static final int timeLog_reporting_error_unknown = 166;
    public static final int timeLog_reporting_message = 163;
    /**
     * Code 148 is shared by timeLog_timeType_section, timeType_section and absence_type_section.
     */
    public static final int timeLog_timeType_section = 148;
    public static final int timeLog_validation_noTime = 156;
    public static final int timeSpan_format = 467;
    public static final int timeType_section = 148;
    public static final int time_elapsedOfTotal_format = 97;
    /**
     * The time input codes run from 187 to 194: hours, minutes, startTime, endTime, break,
     * break_absence, totalTime and totalTime_absence. nextDayMessage is separate at 479.
     */
    public static final int time_input_break = 191;
    public static final int time_input_break_absence = 192;
    public static final int time_input_endTime = 190;
    public static final int time_input_hours = 187;
    public static final int time_input_minutes = 188;
    public static final int time_input_nextDayMessage = 479;
    public static final int time_input_startTime = 189;
    public static final int time_input_time_section = 465;
    public static final int time_input_totalTime = 193;
    public static final int time_input_totalTime_absence = 194;
    public static final int time_placeholder = 195;
    /**
     * time_section and time_input_time_section are both 465.
     */
    public static final int time_section = 465;
    public static final int today_format = 468;
    public static final int validation_noQuantity = 231;
    public static final int weekAndYear_dateFormat = 573;
    /**
     * The relative day and span codes are consecutive: week_format 466, timeSpan_format 467,
     * today_format 468 and yesterday_format 469.
     */
    public static final int week_format = 466;
    public static final int yesterday_format = 469;
}
