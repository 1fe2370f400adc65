package com.xh.common;

/**
 * Generated resource-ID class: nested classes map resource names to their integer IDs.
 */
public final class R2 {
    /**
     * Every field in these nested classes is a static final int set from a literal, so it is a
     * compile-time constant. The Java compiler copies the number into each class that reads it. A
     * class compiled against an older value keeps that old number until it is recompiled as well.
     * Being constants is also what lets these IDs serve as annotation arguments and as case labels
     * in a switch. This class holds three plural IDs, 6259 to 6261, one apart in listing order.
     */
    public static final class plurals {
        /**
         * Fast-forward and rewind each have two IDs of similar name: the plurals here (6259, and
         * 6260 below) and the strings exo_controls_fastforward_description (6471) and
         * exo_controls_rewind_description (6487). They name different resources, so one ID cannot
         * stand in for the other.
         */
        public static final int exo_controls_fastforward_by_amount_description = 6259;

        public static final int exo_controls_rewind_by_amount_description = 6260;

        /**
         * The string class holds mtrl_badge_numberless_content_description (6635) and the
         * mtrl_exceed_max_badge_number_* IDs (6637, 6638). Each is a separate resource from this
         * plural ID, 6261.
         */
        public static final int mtrl_badge_content_description = 6261;
    }

    /**
     * Layout IDs run without a gap from 5749 to 5793, one per entry in listing order, which gives
     * 45 entries (5793 - 5749 + 1). This range lies below both the plural range (6259 to 6261) and
     * the string range (6427 to 6832). So within this class no layout ID equals a plural or string
     * ID.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 5749;

        public static final int abc_action_bar_up_container = 5750;

        public static final int abc_action_bar_view_list_nav_layout = 5751;

        public static final int abc_action_menu_item_layout = 5752;

        public static final int abc_action_menu_layout = 5753;

        public static final int abc_action_mode_bar = 5754;

        public static final int abc_action_mode_close_item_material = 5755;

        public static final int abc_activity_chooser_view = 5756;

        public static final int abc_activity_chooser_view_list_item = 5757;

        public static final int abc_alert_dialog_button_bar_material = 5758;

        public static final int abc_alert_dialog_material = 5759;

        public static final int abc_alert_dialog_title_material = 5760;

        public static final int abc_cascading_menu_item_layout = 5761;

        public static final int abc_dialog_title_material = 5762;

        public static final int abc_expanded_menu_layout = 5763;

        public static final int abc_list_menu_item_checkbox = 5764;

        public static final int abc_list_menu_item_icon = 5765;

        public static final int abc_list_menu_item_layout = 5766;

        public static final int abc_list_menu_item_radio = 5767;

        public static final int abc_popup_menu_header_item_layout = 5768;

        public static final int abc_popup_menu_item_layout = 5769;

        public static final int abc_screen_content_include = 5770;

        public static final int abc_screen_simple = 5771;

        public static final int abc_screen_simple_overlay_action_mode = 5772;

        public static final int abc_screen_toolbar = 5773;

        public static final int abc_search_dropdown_item_icons_2line = 5774;

        public static final int abc_search_view = 5775;

        public static final int abc_select_dialog_material = 5776;

        public static final int abc_tooltip = 5777;

        public static final int activity_chinese_basics_history_questions = 5778;

        public static final int activity_do_ancient_exercise = 5779;

        public static final int activity_do_chinese_basic_exercise = 5780;

        public static final int activity_do_chinese_basic_preparation = 5781;

        public static final int activity_do_exercise = 5782;

        public static final int activity_do_exercise_continuous_mistake_beyond5 = 5783;

        public static final int activity_do_exercise_continuous_mistakes_beyond3 = 5784;

        public static final int activity_do_science_exercise = 5785;

        public static final int activity_do_spell_word_exercise = 5786;

        public static final int activity_do_spell_word_learn = 5787;

        public static final int activity_do_spell_word_preparation = 5788;

        public static final int activity_exam_school_report = 5789;

        public static final int activity_knowledge_graph_continuous_mistake = 5790;

        public static final int activity_knowledge_graph_school_report = 5791;

        public static final int activity_knowledge_graph_strengthen_school_report = 5792;

        public static final int activity_player = 5793;
    }

    /**
     * String IDs run without a gap from 6427 to 6832, one per entry in listing order, which gives
     * 406 entries (6832 - 6427 + 1). Across the three nested classes every value is distinct. That
     * matters wherever several of them are case labels in one switch, since two equal constants
     * there would be a duplicate-label compile error.
     */
    public static final class string {
        public static final int do_exercise_subject_question_proofread_tip5_start_proofread = 6427;

        public static final int do_exercise_submit_cost_time_end_info = 6428;

        public static final int do_exercise_submit_remind = 6429;

        public static final int do_exercise_submit_remind_info = 6430;

        public static final int do_exercise_sure_btn_book_not_exist = 6431;

        public static final int do_exercise_sure_btn_book_not_update = 6432;

        public static final int do_exercise_sure_btn_hp_not_enough = 6433;

        public static final int do_exercise_the_round_of_integration = 6434;

        public static final int do_exercise_time = 6435;

        public static final int do_exercise_title_book_config_exist = 6436;

        public static final int do_exercise_title_book_not_exist = 6437;

        public static final int do_exercise_title_book_not_update = 6438;

        public static final int do_exercise_title_can_not_do_exercise = 6439;

        public static final int do_exercise_title_hp_not_enough = 6440;

        public static final int do_exercise_turn_off_catalogue = 6441;

        public static final int do_exercise_watch_topic = 6442;

        public static final int do_exercise_watch_topic_for_english = 6443;

        public static final int do_history_dialog_title = 6444;

        public static final int do_home_work = 6445;

        public static final int do_preparation_not_remember = 6446;

        public static final int do_preparation_remember = 6447;

        public static final int do_preparation_vague = 6448;

        public static final int download_hand_write_file_error_msg = 6449;

        public static final int dqt_cancel = 6450;

        public static final int dqt_clear = 6451;

        public static final int dqt_clear_note_book_content = 6452;

        public static final int dqt_do_question = 6453;

        public static final int dqt_text_draft = 6454;

        public static final int dqt_text_explain = 6455;

        public static final int dqt_text_topic_error = 6456;

        public static final int drawing_img_desc = 6457;

        public static final int epa = 6458;

        public static final int error_icon_content_description = 6459;

        public static final int error_number = 6460;

        public static final int exam_marks = 6461;

        public static final int exam_time = 6462;

        public static final int excellent_answer = 6463;

        public static final int excellent_answer_img_desc = 6464;

        public static final int exists_unfinish_reanswer_game = 6465;

        public static final int exit_book_store_on_download = 6466;

        public static final int exit_judge = 6467;

        public static final int exo_controls_cc_disabled_description = 6468;

        public static final int exo_controls_cc_enabled_description = 6469;

        public static final int exo_controls_custom_playback_speed = 6470;

        /**
         * This string ID (6471) is separate from the plural
         * exo_controls_fastforward_by_amount_description (6259). The same holds for the rewind
         * pair, 6487 and 6260.
         */
        public static final int exo_controls_fastforward_description = 6471;

        public static final int exo_controls_fullscreen_description = 6472;

        public static final int exo_controls_fullscreen_enter_description = 6473;

        public static final int exo_controls_fullscreen_exit_description = 6474;

        public static final int exo_controls_hide = 6475;

        public static final int exo_controls_next_description = 6476;

        public static final int exo_controls_overflow_hide_description = 6477;

        public static final int exo_controls_overflow_show_description = 6478;

        public static final int exo_controls_pause_description = 6479;

        public static final int exo_controls_play_description = 6480;

        public static final int exo_controls_playback_speed = 6481;

        public static final int exo_controls_playback_speed_normal = 6482;

        public static final int exo_controls_previous_description = 6483;

        public static final int exo_controls_repeat_all_description = 6484;

        public static final int exo_controls_repeat_off_description = 6485;

        public static final int exo_controls_repeat_one_description = 6486;

        public static final int exo_controls_rewind_description = 6487;

        public static final int exo_controls_seek_bar_description = 6488;

        public static final int exo_controls_settings_description = 6489;

        public static final int exo_controls_show = 6490;

        public static final int exo_controls_shuffle_off_description = 6491;

        public static final int exo_controls_shuffle_on_description = 6492;

        public static final int exo_controls_stop_description = 6493;

        public static final int exo_controls_time_placeholder = 6494;

        public static final int exo_controls_vr_description = 6495;

        public static final int exo_download_completed = 6496;

        public static final int exo_download_description = 6497;

        public static final int exo_download_downloading = 6498;

        public static final int exo_download_failed = 6499;

        public static final int exo_download_notification_channel_name = 6500;

        public static final int exo_download_removing = 6501;

        public static final int exo_item_list = 6502;

        public static final int exo_track_bitrate = 6503;

        public static final int exo_track_mono = 6504;

        public static final int exo_track_resolution = 6505;

        public static final int exo_track_role_alternate = 6506;

        public static final int exo_track_role_closed_captions = 6507;

        public static final int exo_track_role_commentary = 6508;

        public static final int exo_track_role_supplementary = 6509;

        public static final int exo_track_selection_auto = 6510;

        public static final int exo_track_selection_none = 6511;

        public static final int exo_track_selection_title_audio = 6512;

        public static final int exo_track_selection_title_text = 6513;

        public static final int exo_track_selection_title_video = 6514;

        public static final int exo_track_stereo = 6515;

        public static final int exo_track_surround = 6516;

        public static final int exo_track_surround_5_point_1 = 6517;

        public static final int exo_track_surround_7_point_1 = 6518;

        public static final int exo_track_unknown = 6519;

        public static final int exposed_dropdown_menu_content_description = 6520;

        public static final int fab_transformation_scrim_behavior = 6521;

        public static final int fab_transformation_sheet_behavior = 6522;

        public static final int finish = 6523;

        public static final int forward_book_store = 6524;

        public static final int get_red_package = 6525;

        public static final int get_red_package_now = 6526;

        public static final int go_to_download = 6527;

        public static final int go_to_upload = 6528;

        public static final int has_not_yet_upload_game = 6529;

        public static final int has_not_yet_upload_game_msg = 6530;

        public static final int has_unfinish_exam_game = 6531;

        public static final int has_unfinish_questions = 6532;

        public static final int hide_bottom_view_on_scroll_behavior = 6533;

        public static final int high_quality = 6534;

        public static final int hint_judge_according_to_questions = 6535;

        public static final int hint_need_update_before_judge = 6536;

        public static final int hint_need_update_before_practice = 6537;

        public static final int hint_no_opponent = 6538;

        public static final int hint_pk_ai_no_opponent = 6539;

        public static final int hint_red_pack_overdue = 6540;

        public static final int home_page = 6541;

        public static final int home_page_accuracy = 6542;

        public static final int home_page_acquire_score = 6543;

        public static final int home_page_book_catalogue = 6544;

        public static final int home_page_catalogue = 6545;

        public static final int home_page_do_exercise_time = 6546;

        public static final int home_page_do_problem = 6547;

        public static final int home_page_done_topic = 6548;

        public static final int home_page_hand_in = 6549;

        public static final int home_page_knowledge_strengthen = 6550;

        public static final int home_page_operate = 6551;

        public static final int home_page_question_count = 6552;

        public static final int home_page_question_explain = 6553;

        public static final int home_page_rank = 6554;

        public static final int home_page_rank_in_class = 6555;

        public static final int home_page_right_accuracy = 6556;

        public static final int home_page_scope_tip = 6557;

        public static final int home_page_serial = 6558;

        public static final int home_page_submit = 6559;

        public static final int home_page_the_above_data_only_valid_for_this_book = 6560;

        public static final int home_page_the_book_with_wrong_topic = 6561;

        public static final int home_page_time_consume = 6562;

        public static final int home_page_tip_no_book = 6563;

        public static final int home_page_topic_history = 6564;

        public static final int home_page_topic_list = 6565;

        public static final int home_page_topic_num = 6566;

        public static final int home_page_topic_num_arts = 6567;

        public static final int home_page_total_score = 6568;

        public static final int home_work_accuracy_requirements = 6569;

        public static final int home_work_deleted = 6570;

        public static final int home_work_max_round_num = 6571;

        public static final int homework = 6572;

        public static final int homework_assign_content = 6573;

        public static final int homework_dead_line = 6574;

        public static final int homework_teacher = 6575;

        public static final int honor_badge_hint = 6576;

        public static final int honor_number_one_hint = 6577;

        public static final int honor_room = 6578;

        public static final int hp_info = 6579;

        public static final int icon_content_description = 6580;

        public static final int include_after_others_judgements = 6581;

        public static final int index = 6582;

        public static final int intensify = 6583;

        public static final int item_topic_corrected_title = 6584;

        public static final int item_topic_look_origin_title = 6585;

        public static final int item_view_role_description = 6586;

        public static final int judge_end = 6587;

        public static final int judge_fail_reason = 6588;

        public static final int judge_info_energy_enough = 6589;

        public static final int judge_info_energy_full_today = 6590;

        public static final int judge_reason = 6591;

        public static final int judge_referee_report = 6592;

        public static final int judge_rule = 6593;

        public static final int judge_rules = 6594;

        public static final int judge_signature = 6595;

        public static final int judge_sure_btn_energy_enough = 6596;

        public static final int judge_swear = 6597;

        public static final int judge_title_energy_enough = 6598;

        public static final int judge_title_energy_finish = 6599;

        public static final int keep_fighting = 6600;

        public static final int knowledge_graph_mastery = 6601;

        public static final int knowledge_graph_no_detail_study_info = 6602;

        public static final int knowledge_graph_point_title = 6603;

        public static final int knowledge_graph_special_knowledge_training = 6604;

        public static final int knowledge_graph_study_info_hint = 6605;

        public static final int knowledge_graph_system = 6606;

        public static final int knowledge_graph_title = 6607;

        public static final int knowledge_graph_weak_knowledge_training2 = 6608;

        public static final int knowledge_intensify_record = 6609;

        public static final int knowledge_intensify_record_title = 6610;

        public static final int later = 6611;

        public static final int loading = 6612;

        public static final int loading_default_messsage = 6613;

        public static final int look_origin_title = 6614;

        public static final int match_success_dialog_hint = 6615;

        public static final int material_clock_display_divider = 6616;

        public static final int material_clock_toggle_content_description = 6617;

        public static final int material_hour_selection = 6618;

        public static final int material_hour_suffix = 6619;

        public static final int material_minute_selection = 6620;

        public static final int material_minute_suffix = 6621;

        public static final int material_slider_range_end = 6622;

        public static final int material_slider_range_start = 6623;

        public static final int material_timepicker_am = 6624;

        public static final int material_timepicker_clock_mode_description = 6625;

        public static final int material_timepicker_hour = 6626;

        public static final int material_timepicker_minute = 6627;

        public static final int material_timepicker_pm = 6628;

        public static final int material_timepicker_select_time = 6629;

        public static final int material_timepicker_text_input_mode_description = 6630;

        public static final int milestone = 6631;

        public static final int mine = 6632;

        public static final int msg_do_not_scribble = 6633;

        public static final int msg_scribble_hint = 6634;

        public static final int mtrl_badge_numberless_content_description = 6635;

        public static final int mtrl_chip_close_icon_content_description = 6636;

        public static final int mtrl_exceed_max_badge_number_content_description = 6637;

        public static final int mtrl_exceed_max_badge_number_suffix = 6638;

        public static final int mtrl_picker_a11y_next_month = 6639;

        public static final int mtrl_picker_a11y_prev_month = 6640;

        public static final int mtrl_picker_announce_current_selection = 6641;

        public static final int mtrl_picker_cancel = 6642;

        public static final int mtrl_picker_confirm = 6643;

        public static final int mtrl_picker_date_header_selected = 6644;

        public static final int mtrl_picker_date_header_title = 6645;

        public static final int mtrl_picker_date_header_unselected = 6646;

        public static final int mtrl_picker_day_of_week_column_header = 6647;

        public static final int mtrl_picker_invalid_format = 6648;

        public static final int mtrl_picker_invalid_format_example = 6649;

        public static final int mtrl_picker_invalid_format_use = 6650;

        public static final int mtrl_picker_invalid_range = 6651;

        public static final int mtrl_picker_navigate_to_year_description = 6652;

        public static final int mtrl_picker_out_of_range = 6653;

        public static final int mtrl_picker_range_header_only_end_selected = 6654;

        public static final int mtrl_picker_range_header_only_start_selected = 6655;

        public static final int mtrl_picker_range_header_selected = 6656;

        public static final int mtrl_picker_range_header_title = 6657;

        public static final int mtrl_picker_range_header_unselected = 6658;

        public static final int mtrl_picker_save = 6659;

        public static final int mtrl_picker_text_input_date_hint = 6660;

        public static final int mtrl_picker_text_input_date_range_end_hint = 6661;

        public static final int mtrl_picker_text_input_date_range_start_hint = 6662;

        public static final int mtrl_picker_text_input_day_abbr = 6663;

        public static final int mtrl_picker_text_input_month_abbr = 6664;

        public static final int mtrl_picker_text_input_year_abbr = 6665;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = 6666;

        public static final int mtrl_picker_toggle_to_day_selection = 6667;

        public static final int mtrl_picker_toggle_to_text_input_mode = 6668;

        public static final int mtrl_picker_toggle_to_year_selection = 6669;

        public static final int mutual_dict_auto_switch_page_receiver_action = 6670;

        public static final int mutual_dict_search_word_action = 6671;

        public static final int my_notes = 6672;

        public static final int my_study_info = 6673;

        public static final int name = 6674;

        public static final int need_update_app = 6675;

        public static final int network_error = 6676;

        public static final int no_badge = 6677;

        public static final int no_badge_hint = 6678;

        public static final int no_detail_study_info = 6679;

        public static final int no_opponent_now = 6680;

        public static final int no_permission_hint = 6681;

        public static final int not_for_now = 6682;

        public static final int not_yet_load_game = 6683;

        public static final int open_book = 6684;

        public static final int overcome_failed = 6685;

        public static final int overcome_record = 6686;

        public static final int overcome_success = 6687;

        public static final int password_toggle_content_description = 6688;

        public static final int path_password_eye = 6689;

        public static final int path_password_eye_mask_strike_through = 6690;

        public static final int path_password_eye_mask_visible = 6691;

        public static final int path_password_strike_through = 6692;

        public static final int permission_cancel = 6693;

        public static final int permission_message_permission_failed = 6694;

        public static final int permission_message_permission_rationale = 6695;

        public static final int permission_resume = 6696;

        public static final int permission_setting = 6697;

        public static final int permission_title_permission_failed = 6698;

        public static final int permission_title_permission_rationale = 6699;

        public static final int pickerview_cancel = 6700;

        public static final int pickerview_day = 6701;

        public static final int pickerview_hours = 6702;

        public static final int pickerview_minutes = 6703;

        public static final int pickerview_month = 6704;

        public static final int pickerview_seconds = 6705;

        public static final int pickerview_submit = 6706;

        public static final int pickerview_year = 6707;

        public static final int pk_match_reconnect = 6708;

        public static final int please_check_network = 6709;

        public static final int practice_homework = 6710;

        public static final int qt_blank = 6711;

        public static final int qt_blank_num = 6712;

        public static final int qt_exhibition_list_tv = 6713;

        public static final int qt_exhibition_tv = 6714;

        public static final int qt_listening_tip = 6715;

        public static final int qt_right = 6716;

        public static final int qt_right_num = 6717;

        public static final int qt_un_correct = 6718;

        public static final int qt_un_correct_num = 6719;

        public static final int qt_wrong = 6720;

        public static final int qt_wrong_num = 6721;

        public static final int range_control_by_teacher = 6722;

        public static final int range_control_hint_for_classic_chinese = 6723;

        public static final int range_control_hint_for_words = 6724;

        public static final int range_control_hint_normal = 6725;

        public static final int rank = 6726;

        public static final int ranking = 6727;

        public static final int re_appeal = 6728;

        public static final int reason_description = 6729;

        public static final int reason_description_hint = 6730;

        public static final int record_again = 6731;

        public static final int record_and_read = 6732;

        public static final int recycler_swipe_click_load_more = 6733;

        public static final int recycler_swipe_data_empty = 6734;

        public static final int recycler_swipe_load_error = 6735;

        public static final int recycler_swipe_load_more_message = 6736;

        public static final int recycler_swipe_more_not = 6737;

        public static final int red_pack_overdue = 6738;

        public static final int referee_area = 6739;

        public static final int referee_exit_alert = 6740;

        public static final int referee_specific_rule = 6741;

        public static final int reference_book = 6742;

        public static final int report_type = 6743;

        public static final int return_book_desk = 6744;

        public static final int rewrite = 6745;

        public static final int scope = 6746;

        public static final int score = 6747;

        public static final int search_menu_title = 6748;

        public static final int select_badge = 6749;

        public static final int select_micro_lecture = 6750;

        public static final int select_portraits = 6751;

        public static final int signature = 6752;

        public static final int skip_judge_question = 6753;

        public static final int slide_to_set_text_size = 6754;

        public static final int specific_judge_rules = 6755;

        public static final int spell_book_version = 6756;

        public static final int spell_step_one = 6757;

        public static final int spell_step_one_choose_assign = 6758;

        public static final int spell_step_one_choose_assign_click = 6759;

        public static final int spell_step_one_choose_assign_empty = 6760;

        public static final int spell_step_two = 6761;

        public static final int spell_step_two_choose_mode = 6762;

        public static final int spell_step_two_exercise_mode = 6763;

        public static final int spell_step_two_exercise_mode_desc = 6764;

        public static final int spell_step_two_learn_mode = 6765;

        public static final int spell_step_two_learn_mode_desc = 6766;

        public static final int spell_subject = 6767;

        public static final int spell_term = 6768;

        public static final int spell_time = 6769;

        public static final int spell_word_do_next_topic = 6770;

        public static final int spell_word_unknown_do = 6771;

        public static final int spelling_txt_question_type = 6772;

        public static final int spelling_txt_result = 6773;

        public static final int spelling_txt_sequence_number = 6774;

        public static final int spelling_txt_word_name = 6775;

        public static final int srl_component_falsify = 6776;

        public static final int srl_content_empty = 6777;

        public static final int srl_footer_failed = 6778;

        public static final int srl_footer_finish = 6779;

        public static final int srl_footer_loading = 6780;

        public static final int srl_footer_nothing = 6781;

        public static final int srl_footer_pulling = 6782;

        public static final int srl_footer_refreshing = 6783;

        public static final int srl_footer_release = 6784;

        public static final int srl_header_failed = 6785;

        public static final int srl_header_finish = 6786;

        public static final int srl_header_loading = 6787;

        public static final int srl_header_pulling = 6788;

        public static final int srl_header_refreshing = 6789;

        public static final int srl_header_release = 6790;

        public static final int srl_header_secondary = 6791;

        public static final int srl_header_update = 6792;

        public static final int start_judge = 6793;

        public static final int status_bar_notification_info_overflow = 6794;

        public static final int str_btn_cancel = 6795;

        public static final int str_btn_ok = 6796;

        public static final int str_tv_exit_title = 6797;

        public static final int str_tv_exit_toast_content = 6798;

        public static final int stu_reply_img_desc = 6799;

        public static final int suitable_for_practice = 6800;

        public static final int task_goal = 6801;

        public static final int teacher_notes = 6802;

        public static final int test_paper = 6803;

        public static final int text_i_know = 6804;

        public static final int text_subscription_remind = 6805;

        public static final int thanks_for_comment = 6806;

        public static final int the_latest_5_exams = 6807;

        public static final int tip_have_no_problems = 6808;

        public static final int trust_alert_msg = 6809;

        public static final int try_easier_questions = 6810;

        public static final int try_harder_questions = 6811;

        public static final int try_other_questions = 6812;

        public static final int un_praise_self = 6813;

        public static final int use_limit_ok_I_know = 6814;

        public static final int used_before_30_days = 6815;

        /**
         * Despite its name this is a string ID, numbered in sequence between its neighbours (6815
         * before, 6817 after). Read as a number it only yields 6816, its place in that sequence.
         */
        public static final int versionCode = 6816;

        public static final int wait_for_judge = 6817;

        public static final int weak_knowledge_spot_training = 6818;

        public static final int words_training_below_average = 6819;

        public static final int words_training_hand_in_time = 6820;

        public static final int words_training_homework_range = 6821;

        public static final int words_training_meaning = 6822;

        public static final int words_training_operation = 6823;

        public static final int words_training_proficiency = 6824;

        public static final int words_training_proficiency_avg = 6825;

        public static final int words_training_question_count = 6826;

        public static final int words_training_rise_progress = 6827;

        public static final int words_training_task_status = 6828;

        public static final int words_training_wrong_often = 6829;

        public static final int wrong_question_book = 6830;

        public static final int wrong_question_redo = 6831;

        public static final int xhcore_apm = 6832;
    }
}
