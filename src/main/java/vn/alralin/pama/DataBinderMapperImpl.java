/*
 * Turns a layout resource id and an inflated root view into the matching binding object for 49
 * layouts, and answers the reverse and name lookups that the data binding library asks a mapper
 * for. A binding request goes from the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * number from 1 to 49. A switch then checks the root view's tag string before constructing that
 * layout's binding class. getLayoutId runs the other way, from a tag string to a resource id
 * through InnerLayoutIdLookup, while convertBrIdToString reads names from InnerBrLookup. All three
 * tables are static, filled once in static initializers and only read afterwards, and each layout
 * must appear consistently as a constant, an id-table entry, a switch case with its tag string,
 * and a tag-table entry.
 */
package vn.alralin.pama;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.alralin.pama.databinding.ActivityLeaveManagementBindingImpl;
import vn.alralin.pama.databinding.ActivityTapAccountDetailBindingImpl;
import vn.alralin.pama.databinding.ActivityTapActivationBindingImpl;
import vn.alralin.pama.databinding.ActivityWorkDetailBindingImpl;
import vn.alralin.pama.databinding.ActivityWorkReportBindingImpl;
import vn.alralin.pama.databinding.FragmentDatePickerDialogFragmentBindingImpl;
import vn.alralin.pama.databinding.FragmentDepartmentOfManagementBindingImpl;
import vn.alralin.pama.databinding.FragmentDialogDocumentDetailBindingImpl;
import vn.alralin.pama.databinding.FragmentEmlpyeeLeavingHistoryBindingImpl;
import vn.alralin.pama.databinding.FragmentEmployeeLeaveManagementDetailBindingImpl;
import vn.alralin.pama.databinding.FragmentLeaveManagementListBindingImpl;
import vn.alralin.pama.databinding.FragmentLeaveManagementViewPagerBindingImpl;
import vn.alralin.pama.databinding.FragmentLeaveManagemtDateFilterBindingImpl;
import vn.alralin.pama.databinding.FragmentLeavingHistoryBindingImpl;
import vn.alralin.pama.databinding.FragmentResponseLeaveDayDialogBindingImpl;
import vn.alralin.pama.databinding.FragmentTapActivationDetailBindingImpl;
import vn.alralin.pama.databinding.FragmentWorkDetailBindingImpl;
import vn.alralin.pama.databinding.FragmentWorkReportBindingImpl;
import vn.alralin.pama.databinding.ItemDepartmentManagementBindingImpl;
import vn.alralin.pama.databinding.ItemLeaveManagementBindingImpl;
import vn.alralin.pama.databinding.ItemLeavingHistoryBindingImpl;
import vn.alralin.pama.databinding.LayoutItemActionButtonBindingImpl;
import vn.alralin.pama.databinding.LayoutItemAvatarBindingImpl;
import vn.alralin.pama.databinding.LayoutItemCompleteButtonBindingImpl;
import vn.alralin.pama.databinding.LayoutItemDescriptionTextBindingImpl;
import vn.alralin.pama.databinding.LayoutItemDividerVerticalBindingImpl;
import vn.alralin.pama.databinding.LayoutItemDocumentBindingImpl;
import vn.alralin.pama.databinding.LayoutItemDropdownTextBindingImpl;
import vn.alralin.pama.databinding.LayoutItemEditInputBindingImpl;
import vn.alralin.pama.databinding.LayoutItemEditNoteBindingImpl;
import vn.alralin.pama.databinding.LayoutItemImageAttachmentBindingImpl;
import vn.alralin.pama.databinding.LayoutItemImagePickerBindingImpl;
import vn.alralin.pama.databinding.LayoutItemImageThumbnailBindingImpl;
import vn.alralin.pama.databinding.LayoutItemMultiDropdownTextBindingImpl;
import vn.alralin.pama.databinding.LayoutItemPersonContactBindingImpl;
import vn.alralin.pama.databinding.LayoutItemPickDateTimeBindingImpl;
import vn.alralin.pama.databinding.LayoutItemRatingBindingImpl;
import vn.alralin.pama.databinding.LayoutItemSectionHeaderBindingImpl;
import vn.alralin.pama.databinding.LayoutItemSpacingVerticalBindingImpl;
import vn.alralin.pama.databinding.LayoutItemStripHorizontalBindingImpl;
import vn.alralin.pama.databinding.LayoutItemSupportStaffBindingImpl;
import vn.alralin.pama.databinding.LayoutItemTaskActionBindingImpl;
import vn.alralin.pama.databinding.LayoutItemTaskDetailBindingImpl;
import vn.alralin.pama.databinding.LayoutItemTaskFeeBindingImpl;
import vn.alralin.pama.databinding.LayoutItemTaskPaymentBindingImpl;
import vn.alralin.pama.databinding.LayoutItemTitleBindingImpl;
import vn.alralin.pama.databinding.LayoutItemTitleClickableBindingImpl;
import vn.alralin.pama.databinding.LayoutItemTitleSmallBindingImpl;
import vn.alralin.pama.databinding.LayoutTaskInfoHeaderBindingImpl;

/**
 * Extends the library's DataBinderMapper; the overrides below return null or 0 when a layout, tag
 * or id is not one this class knows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold; the localizedLayoutId > 0 test in getDataBinder relies on 0 meaning the id is not
   * registered. Each value is also a case label in the switch, so a duplicate value would make the
   * switch fail to compile.
   */
  private static final int LAYOUT_ACTIVITYLEAVEMANAGEMENT = 1;

  private static final int LAYOUT_ACTIVITYTAPACCOUNTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYTAPACTIVATION = 3;

  private static final int LAYOUT_ACTIVITYWORKDETAIL = 4;

  private static final int LAYOUT_ACTIVITYWORKREPORT = 5;

  /**
   * Fragment layouts continue the sequence at 6; the numbers only need to be distinct and
   * positive, and their order has no effect beyond matching the table and the switch.
   */
  private static final int LAYOUT_FRAGMENTDATEPICKERDIALOGFRAGMENT = 6;

  private static final int LAYOUT_FRAGMENTDEPARTMENTOFMANAGEMENT = 7;

  private static final int LAYOUT_FRAGMENTDIALOGDOCUMENTDETAIL = 8;

  private static final int LAYOUT_FRAGMENTEMLPYEELEAVINGHISTORY = 9;

  private static final int LAYOUT_FRAGMENTEMPLOYEELEAVEMANAGEMENTDETAIL = 10;

  private static final int LAYOUT_FRAGMENTLEAVEMANAGEMENTLIST = 11;

  private static final int LAYOUT_FRAGMENTLEAVEMANAGEMENTVIEWPAGER = 12;

  private static final int LAYOUT_FRAGMENTLEAVEMANAGEMTDATEFILTER = 13;

  private static final int LAYOUT_FRAGMENTLEAVINGHISTORY = 14;

  private static final int LAYOUT_FRAGMENTRESPONSELEAVEDAYDIALOG = 15;

  private static final int LAYOUT_FRAGMENTTAPACTIVATIONDETAIL = 16;

  private static final int LAYOUT_FRAGMENTWORKDETAIL = 17;

  private static final int LAYOUT_FRAGMENTWORKREPORT = 18;

  /**
   * Item layouts take 19 to 21; a new layout can take any unused positive value, such as 50,
   * without renumbering the others.
   */
  private static final int LAYOUT_ITEMDEPARTMENTMANAGEMENT = 19;

  private static final int LAYOUT_ITEMLEAVEMANAGEMENT = 20;

  private static final int LAYOUT_ITEMLEAVINGHISTORY = 21;

  /**
   * The layout_item_* group spans 22 to 48, the largest block of local numbers.
   */
  private static final int LAYOUT_LAYOUTITEMACTIONBUTTON = 22;

  private static final int LAYOUT_LAYOUTITEMAVATAR = 23;

  private static final int LAYOUT_LAYOUTITEMCOMPLETEBUTTON = 24;

  private static final int LAYOUT_LAYOUTITEMDESCRIPTIONTEXT = 25;

  private static final int LAYOUT_LAYOUTITEMDIVIDERVERTICAL = 26;

  private static final int LAYOUT_LAYOUTITEMDOCUMENT = 27;

  private static final int LAYOUT_LAYOUTITEMDROPDOWNTEXT = 28;

  private static final int LAYOUT_LAYOUTITEMEDITINPUT = 29;

  private static final int LAYOUT_LAYOUTITEMEDITNOTE = 30;

  private static final int LAYOUT_LAYOUTITEMIMAGEATTACHMENT = 31;

  private static final int LAYOUT_LAYOUTITEMIMAGEPICKER = 32;

  private static final int LAYOUT_LAYOUTITEMIMAGETHUMBNAIL = 33;

  private static final int LAYOUT_LAYOUTITEMMULTIDROPDOWNTEXT = 34;

  private static final int LAYOUT_LAYOUTITEMPERSONCONTACT = 35;

  private static final int LAYOUT_LAYOUTITEMPICKDATETIME = 36;

  private static final int LAYOUT_LAYOUTITEMRATING = 37;

  private static final int LAYOUT_LAYOUTITEMSECTIONHEADER = 38;

  private static final int LAYOUT_LAYOUTITEMSPACINGVERTICAL = 39;

  private static final int LAYOUT_LAYOUTITEMSTRIPHORIZONTAL = 40;

  private static final int LAYOUT_LAYOUTITEMSUPPORTSTAFF = 41;

  private static final int LAYOUT_LAYOUTITEMTASKACTION = 42;

  private static final int LAYOUT_LAYOUTITEMTASKDETAIL = 43;

  private static final int LAYOUT_LAYOUTITEMTASKFEE = 44;

  private static final int LAYOUT_LAYOUTITEMTASKPAYMENT = 45;

  private static final int LAYOUT_LAYOUTITEMTITLE = 46;

  private static final int LAYOUT_LAYOUTITEMTITLECLICKABLE = 47;

  private static final int LAYOUT_LAYOUTITEMTITLESMALL = 48;

  /**
   * 49 is the highest local number and equals the count of layouts, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_LAYOUTTASKINFOHEADER = 49;

  /**
   * Maps R.layout resource ids to the small local numbers above so getDataBinder can switch on the
   * fixed constants instead of on resource ids. The 49 is only a starting capacity; more puts
   * would grow the array rather than fail.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put pairs one layout resource id with its local number; R.layout.activity_work_detail
    // goes to 4, so a later get with that id returns 4 and selects the activity_work_detail case.
    // A put on a key already present replaces the old value, so every resource id here must be
    // distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_management, LAYOUT_ACTIVITYLEAVEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tap_account_detail, LAYOUT_ACTIVITYTAPACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tap_activation, LAYOUT_ACTIVITYTAPACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_detail, LAYOUT_ACTIVITYWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_report, LAYOUT_ACTIVITYWORKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_picker_dialog_fragment, LAYOUT_FRAGMENTDATEPICKERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_of_management, LAYOUT_FRAGMENTDEPARTMENTOFMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_document_detail, LAYOUT_FRAGMENTDIALOGDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emlpyee_leaving_history, LAYOUT_FRAGMENTEMLPYEELEAVINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_leave_management_detail, LAYOUT_FRAGMENTEMPLOYEELEAVEMANAGEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_management_list, LAYOUT_FRAGMENTLEAVEMANAGEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_management_view_pager, LAYOUT_FRAGMENTLEAVEMANAGEMENTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_managemt_date_filter, LAYOUT_FRAGMENTLEAVEMANAGEMTDATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leaving_history, LAYOUT_FRAGMENTLEAVINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_response_leave_day_dialog, LAYOUT_FRAGMENTRESPONSELEAVEDAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tap_activation_detail, LAYOUT_FRAGMENTTAPACTIVATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_detail, LAYOUT_FRAGMENTWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_report, LAYOUT_FRAGMENTWORKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_management, LAYOUT_ITEMDEPARTMENTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leave_management, LAYOUT_ITEMLEAVEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leaving_history, LAYOUT_ITEMLEAVINGHISTORY);
    // The layout_item_* resources are registered from here on; a layout left out of this block is
    // never bound by getDataBinder even if it has a case, because its get returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_action_button, LAYOUT_LAYOUTITEMACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_avatar, LAYOUT_LAYOUTITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_complete_button, LAYOUT_LAYOUTITEMCOMPLETEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_description_text, LAYOUT_LAYOUTITEMDESCRIPTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_divider_vertical, LAYOUT_LAYOUTITEMDIVIDERVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_document, LAYOUT_LAYOUTITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_dropdown_text, LAYOUT_LAYOUTITEMDROPDOWNTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_edit_input, LAYOUT_LAYOUTITEMEDITINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_edit_note, LAYOUT_LAYOUTITEMEDITNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_image_attachment, LAYOUT_LAYOUTITEMIMAGEATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_image_picker, LAYOUT_LAYOUTITEMIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_image_thumbnail, LAYOUT_LAYOUTITEMIMAGETHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_multi_dropdown_text, LAYOUT_LAYOUTITEMMULTIDROPDOWNTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_person_contact, LAYOUT_LAYOUTITEMPERSONCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_pick_date_time, LAYOUT_LAYOUTITEMPICKDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rating, LAYOUT_LAYOUTITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_section_header, LAYOUT_LAYOUTITEMSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_spacing_vertical, LAYOUT_LAYOUTITEMSPACINGVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_strip_horizontal, LAYOUT_LAYOUTITEMSTRIPHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_support_staff, LAYOUT_LAYOUTITEMSUPPORTSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_task_action, LAYOUT_LAYOUTITEMTASKACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_task_detail, LAYOUT_LAYOUTITEMTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_task_fee, LAYOUT_LAYOUTITEMTASKFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_task_payment, LAYOUT_LAYOUTITEMTASKPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_title, LAYOUT_LAYOUTITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_title_clickable, LAYOUT_LAYOUTITEMTITLECLICKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_title_small, LAYOUT_LAYOUTITEMTITLESMALL);
    // After this last put the table holds 49 keys and is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_info_header, LAYOUT_LAYOUTTASKINFOHEADER);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when the layout id is not
   * registered here, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag does not match the layout; only a registered id plus its
   * exact tag string yields a binding, constructed new on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_item_rating gives 37; any id not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table stores only the values 1 to 49, so this test is false just when the id is absent,
    // and an unregistered layout never reaches view.getTag().
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read once and shared by every case below; this check runs before the switch, so
      // a registered layout whose root view lacks a tag fails here with RuntimeException whatever
      // its local number.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: the lookup only yields 1 to 49, each of those has a case, and
      // every case either returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLEAVEMANAGEMENT: {
          // equals is called on the string literal, so a tag that is not a String, or a String
          // with any other text, fails the test. Example: a root view tagged
          // layout/activity_leave_management_0 passed with R.layout.activity_leave_management
          // yields an ActivityLeaveManagementBindingImpl.
          if ("layout/activity_leave_management_0".equals(tag)) {
            // component and view are passed unchanged to the binding constructor.
            return new ActivityLeaveManagementBindingImpl(component, view);
          }
          // Reached when the id is registered but the tag belongs to another layout or is spelled
          // differently; the message puts the received tag beside the expected layout name.
          throw new IllegalArgumentException("The tag for activity_leave_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAPACCOUNTDETAIL: {
          if ("layout/activity_tap_account_detail_0".equals(tag)) {
            return new ActivityTapAccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tap_account_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAPACTIVATION: {
          if ("layout/activity_tap_activation_0".equals(tag)) {
            return new ActivityTapActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tap_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKDETAIL: {
          if ("layout/activity_work_detail_0".equals(tag)) {
            return new ActivityWorkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKREPORT: {
          if ("layout/activity_work_report_0".equals(tag)) {
            return new ActivityWorkReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_report is invalid. Received: " + tag);
        }
        // Dialog and fragment layouts from local number 6 on follow the same pattern as the
        // activity layouts; only the tag literal and the binding class differ per case.
        case  LAYOUT_FRAGMENTDATEPICKERDIALOGFRAGMENT: {
          if ("layout/fragment_date_picker_dialog_fragment_0".equals(tag)) {
            return new FragmentDatePickerDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_picker_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENTOFMANAGEMENT: {
          if ("layout/fragment_department_of_management_0".equals(tag)) {
            return new FragmentDepartmentOfManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department_of_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGDOCUMENTDETAIL: {
          if ("layout/fragment_dialog_document_detail_0".equals(tag)) {
            return new FragmentDialogDocumentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_document_detail is invalid. Received: " + tag);
        }
        // The tag and class names here are used exactly as spelled; the tag string must equal the
        // key in InnerLayoutIdLookup character for character, or this case throws.
        case  LAYOUT_FRAGMENTEMLPYEELEAVINGHISTORY: {
          if ("layout/fragment_emlpyee_leaving_history_0".equals(tag)) {
            return new FragmentEmlpyeeLeavingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emlpyee_leaving_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYEELEAVEMANAGEMENTDETAIL: {
          if ("layout/fragment_employee_leave_management_detail_0".equals(tag)) {
            return new FragmentEmployeeLeaveManagementDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_leave_management_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAVEMANAGEMENTLIST: {
          if ("layout/fragment_leave_management_list_0".equals(tag)) {
            return new FragmentLeaveManagementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave_management_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAVEMANAGEMENTVIEWPAGER: {
          if ("layout/fragment_leave_management_view_pager_0".equals(tag)) {
            return new FragmentLeaveManagementViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave_management_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAVEMANAGEMTDATEFILTER: {
          if ("layout/fragment_leave_managemt_date_filter_0".equals(tag)) {
            return new FragmentLeaveManagemtDateFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave_managemt_date_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAVINGHISTORY: {
          if ("layout/fragment_leaving_history_0".equals(tag)) {
            return new FragmentLeavingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaving_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESPONSELEAVEDAYDIALOG: {
          if ("layout/fragment_response_leave_day_dialog_0".equals(tag)) {
            return new FragmentResponseLeaveDayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_response_leave_day_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAPACTIVATIONDETAIL: {
          if ("layout/fragment_tap_activation_detail_0".equals(tag)) {
            return new FragmentTapActivationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tap_activation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKDETAIL: {
          if ("layout/fragment_work_detail_0".equals(tag)) {
            return new FragmentWorkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKREPORT: {
          if ("layout/fragment_work_report_0".equals(tag)) {
            return new FragmentWorkReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_report is invalid. Received: " + tag);
        }
        // Item layouts follow the same rule as the screens above: the tag must be layout/, then
        // the layout name, then _0, exactly as in the literal.
        case  LAYOUT_ITEMDEPARTMENTMANAGEMENT: {
          if ("layout/item_department_management_0".equals(tag)) {
            return new ItemDepartmentManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_department_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEAVEMANAGEMENT: {
          if ("layout/item_leave_management_0".equals(tag)) {
            return new ItemLeaveManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leave_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEAVINGHISTORY: {
          if ("layout/item_leaving_history_0".equals(tag)) {
            return new ItemLeavingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leaving_history is invalid. Received: " + tag);
        }
        // Cases from here to the end handle the layout_item_* and layout_task_* layouts, local
        // numbers 22 to 49, each built the same way.
        case  LAYOUT_LAYOUTITEMACTIONBUTTON: {
          if ("layout/layout_item_action_button_0".equals(tag)) {
            return new LayoutItemActionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMAVATAR: {
          if ("layout/layout_item_avatar_0".equals(tag)) {
            return new LayoutItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCOMPLETEBUTTON: {
          if ("layout/layout_item_complete_button_0".equals(tag)) {
            return new LayoutItemCompleteButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_complete_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMDESCRIPTIONTEXT: {
          if ("layout/layout_item_description_text_0".equals(tag)) {
            return new LayoutItemDescriptionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_description_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMDIVIDERVERTICAL: {
          if ("layout/layout_item_divider_vertical_0".equals(tag)) {
            return new LayoutItemDividerVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_divider_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMDOCUMENT: {
          if ("layout/layout_item_document_0".equals(tag)) {
            return new LayoutItemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_document is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMDROPDOWNTEXT: {
          if ("layout/layout_item_dropdown_text_0".equals(tag)) {
            return new LayoutItemDropdownTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_dropdown_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMEDITINPUT: {
          if ("layout/layout_item_edit_input_0".equals(tag)) {
            return new LayoutItemEditInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_edit_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMEDITNOTE: {
          if ("layout/layout_item_edit_note_0".equals(tag)) {
            return new LayoutItemEditNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_edit_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMAGEATTACHMENT: {
          if ("layout/layout_item_image_attachment_0".equals(tag)) {
            return new LayoutItemImageAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_image_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMAGEPICKER: {
          if ("layout/layout_item_image_picker_0".equals(tag)) {
            return new LayoutItemImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMAGETHUMBNAIL: {
          if ("layout/layout_item_image_thumbnail_0".equals(tag)) {
            return new LayoutItemImageThumbnailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_image_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMULTIDROPDOWNTEXT: {
          if ("layout/layout_item_multi_dropdown_text_0".equals(tag)) {
            return new LayoutItemMultiDropdownTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_multi_dropdown_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPERSONCONTACT: {
          if ("layout/layout_item_person_contact_0".equals(tag)) {
            return new LayoutItemPersonContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_person_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPICKDATETIME: {
          if ("layout/layout_item_pick_date_time_0".equals(tag)) {
            return new LayoutItemPickDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_pick_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRATING: {
          if ("layout/layout_item_rating_0".equals(tag)) {
            return new LayoutItemRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSECTIONHEADER: {
          if ("layout/layout_item_section_header_0".equals(tag)) {
            return new LayoutItemSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSPACINGVERTICAL: {
          if ("layout/layout_item_spacing_vertical_0".equals(tag)) {
            return new LayoutItemSpacingVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_spacing_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSTRIPHORIZONTAL: {
          if ("layout/layout_item_strip_horizontal_0".equals(tag)) {
            return new LayoutItemStripHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_strip_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSUPPORTSTAFF: {
          if ("layout/layout_item_support_staff_0".equals(tag)) {
            return new LayoutItemSupportStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_support_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTASKACTION: {
          if ("layout/layout_item_task_action_0".equals(tag)) {
            return new LayoutItemTaskActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_task_action is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTASKDETAIL: {
          if ("layout/layout_item_task_detail_0".equals(tag)) {
            return new LayoutItemTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTASKFEE: {
          if ("layout/layout_item_task_fee_0".equals(tag)) {
            return new LayoutItemTaskFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_task_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTASKPAYMENT: {
          if ("layout/layout_item_task_payment_0".equals(tag)) {
            return new LayoutItemTaskPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_task_payment is invalid. Received: " + tag);
        }
        // layout_item_title, layout_item_title_clickable and layout_item_title_small share a
        // prefix, but each has its own tag literal, so a view tagged for one fails the check for
        // the others.
        case  LAYOUT_LAYOUTITEMTITLE: {
          if ("layout/layout_item_title_0".equals(tag)) {
            return new LayoutItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTITLECLICKABLE: {
          if ("layout/layout_item_title_clickable_0".equals(tag)) {
            return new LayoutItemTitleClickableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_title_clickable is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTITLESMALL: {
          if ("layout/layout_item_title_small_0".equals(tag)) {
            return new LayoutItemTitleSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_title_small is invalid. Received: " + tag);
        }
        // Last case, local number 49; a newly registered id with no case of its own would skip the
        // whole switch and reach return null.
        case  LAYOUT_LAYOUTTASKINFOHEADER: {
          if ("layout/layout_task_info_header_0".equals(tag)) {
            return new LayoutTaskInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_info_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP; every registered id returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Overload taking several root views; it applies the same id lookup and tag check as the
   * single-view form, reading only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also means views[0] below is
    // only read when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, so an unregistered id gives 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that gets past the checks above ends here with null; no binding in this class is
    // constructed from a View array.
    return null;
  }

  /**
   * Inverse of the binding path: turns a root view tag string back into its layout resource id.
   * Null and unknown tags both give 0, the value Android uses for no resource.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and the null test below keeps a null Integer
    // from being unboxed, which would throw NullPointerException. Example:
    // layout/layout_item_avatar_0 gives R.layout.layout_item_avatar, while
    // layout/layout_item_avatar_1 gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small integer property id into its name through InnerBrLookup. Example: 6 gives item
   * and 0 gives _all; SparseArray.get returns null for a key it does not hold, so any id outside 0
   * to 7 gives null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: a list with exactly one entry, a new instance of the
   * library's base adapters mapper, built afresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. As a nested class, its static block runs on the first use
   * of InnerBrLookup, which is the first convertBrIdToString call, not when DataBinderMapperImpl
   * itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Eight entries with keys 0 to 7, matching the capacity passed in.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Keys are dense from 0; each name is stored as it stands and returned unchanged by
      // convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "departmentManagement");
      sKeys.put(3, "employeeLeavingDetail");
      sKeys.put(4, "employeesLeave");
      sKeys.put(5, "imageUrl");
      sKeys.put(6, "item");
      sKeys.put(7, "staff");
    }
  }

  /**
   * Holder for the tag-to-resource-id table read by getLayoutId, initialized on first use like
   * InnerBrLookup. Its keys are the same literals the switch in getDataBinder tests, so for a
   * registered layout getLayoutId(tag) returns the id that, passed back to getDataBinder with a
   * view carrying that tag, builds the binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap keys compare with String.equals, so a tag must match exactly, including case and the
     * trailing _0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Example: layout/activity_leave_management_0 maps to R.layout.activity_leave_management,
      // the same pair the first switch case accepts.
      sKeys.put("layout/activity_leave_management_0", R.layout.activity_leave_management);
      sKeys.put("layout/activity_tap_account_detail_0", R.layout.activity_tap_account_detail);
      sKeys.put("layout/activity_tap_activation_0", R.layout.activity_tap_activation);
      sKeys.put("layout/activity_work_detail_0", R.layout.activity_work_detail);
      sKeys.put("layout/activity_work_report_0", R.layout.activity_work_report);
      sKeys.put("layout/fragment_date_picker_dialog_fragment_0", R.layout.fragment_date_picker_dialog_fragment);
      sKeys.put("layout/fragment_department_of_management_0", R.layout.fragment_department_of_management);
      sKeys.put("layout/fragment_dialog_document_detail_0", R.layout.fragment_dialog_document_detail);
      sKeys.put("layout/fragment_emlpyee_leaving_history_0", R.layout.fragment_emlpyee_leaving_history);
      sKeys.put("layout/fragment_employee_leave_management_detail_0", R.layout.fragment_employee_leave_management_detail);
      sKeys.put("layout/fragment_leave_management_list_0", R.layout.fragment_leave_management_list);
      sKeys.put("layout/fragment_leave_management_view_pager_0", R.layout.fragment_leave_management_view_pager);
      sKeys.put("layout/fragment_leave_managemt_date_filter_0", R.layout.fragment_leave_managemt_date_filter);
      sKeys.put("layout/fragment_leaving_history_0", R.layout.fragment_leaving_history);
      sKeys.put("layout/fragment_response_leave_day_dialog_0", R.layout.fragment_response_leave_day_dialog);
      sKeys.put("layout/fragment_tap_activation_detail_0", R.layout.fragment_tap_activation_detail);
      sKeys.put("layout/fragment_work_detail_0", R.layout.fragment_work_detail);
      sKeys.put("layout/fragment_work_report_0", R.layout.fragment_work_report);
      sKeys.put("layout/item_department_management_0", R.layout.item_department_management);
      sKeys.put("layout/item_leave_management_0", R.layout.item_leave_management);
      sKeys.put("layout/item_leaving_history_0", R.layout.item_leaving_history);
      // The layout_item_* tags start here; each key is layout/ plus the resource name plus _0, the
      // same form every case literal uses.
      sKeys.put("layout/layout_item_action_button_0", R.layout.layout_item_action_button);
      sKeys.put("layout/layout_item_avatar_0", R.layout.layout_item_avatar);
      sKeys.put("layout/layout_item_complete_button_0", R.layout.layout_item_complete_button);
      sKeys.put("layout/layout_item_description_text_0", R.layout.layout_item_description_text);
      sKeys.put("layout/layout_item_divider_vertical_0", R.layout.layout_item_divider_vertical);
      sKeys.put("layout/layout_item_document_0", R.layout.layout_item_document);
      sKeys.put("layout/layout_item_dropdown_text_0", R.layout.layout_item_dropdown_text);
      sKeys.put("layout/layout_item_edit_input_0", R.layout.layout_item_edit_input);
      sKeys.put("layout/layout_item_edit_note_0", R.layout.layout_item_edit_note);
      sKeys.put("layout/layout_item_image_attachment_0", R.layout.layout_item_image_attachment);
      sKeys.put("layout/layout_item_image_picker_0", R.layout.layout_item_image_picker);
      sKeys.put("layout/layout_item_image_thumbnail_0", R.layout.layout_item_image_thumbnail);
      sKeys.put("layout/layout_item_multi_dropdown_text_0", R.layout.layout_item_multi_dropdown_text);
      sKeys.put("layout/layout_item_person_contact_0", R.layout.layout_item_person_contact);
      sKeys.put("layout/layout_item_pick_date_time_0", R.layout.layout_item_pick_date_time);
      sKeys.put("layout/layout_item_rating_0", R.layout.layout_item_rating);
      sKeys.put("layout/layout_item_section_header_0", R.layout.layout_item_section_header);
      sKeys.put("layout/layout_item_spacing_vertical_0", R.layout.layout_item_spacing_vertical);
      sKeys.put("layout/layout_item_strip_horizontal_0", R.layout.layout_item_strip_horizontal);
      sKeys.put("layout/layout_item_support_staff_0", R.layout.layout_item_support_staff);
      sKeys.put("layout/layout_item_task_action_0", R.layout.layout_item_task_action);
      sKeys.put("layout/layout_item_task_detail_0", R.layout.layout_item_task_detail);
      sKeys.put("layout/layout_item_task_fee_0", R.layout.layout_item_task_fee);
      sKeys.put("layout/layout_item_task_payment_0", R.layout.layout_item_task_payment);
      sKeys.put("layout/layout_item_title_0", R.layout.layout_item_title);
      sKeys.put("layout/layout_item_title_clickable_0", R.layout.layout_item_title_clickable);
      sKeys.put("layout/layout_item_title_small_0", R.layout.layout_item_title_small);
      // Last of the 49 entries; a new layout needs an entry here as well as a constant, an
      // INTERNAL_LAYOUT_ID_LOOKUP entry and a switch case, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/layout_task_info_header_0", R.layout.layout_task_info_header);
    }
  }
}
