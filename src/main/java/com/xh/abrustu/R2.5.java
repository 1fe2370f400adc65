package com.xh.abrustu;

/**
 * Every member is a static final int set to a literal, so each is a compile-time constant that
 * Java inlines into the classes that read it. Changing a number here has no effect on code
 * compiled against the old value until that code is rebuilt too. Keep the three nested groups in
 * step with whatever assigns these identifiers rather than editing numbers by hand.
 */
public final class R2 {

    /**
     * Holds three identifiers, numbered 8116 through 8118. These are separate from the string
     * group even where names look alike. For example, mtrl_badge_content_description is here,
     * while mtrl_badge_numberless_content_description is in string with value 8494. Look a name up
     * in the group it is declared in; moving it to another group gives it a different number.
     */
    public static final class plurals {
        /**
         * Within each group, entries are sorted by the characters of their names, and values rise
         * by exactly one per entry. Inserting a name in the middle therefore shifts every later
         * value in that group.
         */
        public static final int exo_controls_fastforward_by_amount_description = 8116;
        public static final int exo_controls_rewind_by_amount_description = 8117;
        public static final int mtrl_badge_content_description = 8118;
    }

    /**
     * Holds 68 identifiers, from 7239 for the first entry to 7306 for the last (7306 - 7239 + 1 =
     * 68). The block sits below the plurals and string ranges, so a value between 7239 and 7306
     * can only belong to this group.
     */
    public static final class layout {
        /**
         * The abc_ entries run consecutively from 7239 to 7266 (28 entries). The act and activity
         * entries follow from 7267 with no gap, because the ordering is by name alone, not by
         * prefix family.
         */
        public static final int abc_action_bar_title_item = 7239;
        public static final int abc_action_bar_up_container = 7240;
        public static final int abc_action_menu_item_layout = 7241;
        public static final int abc_action_menu_layout = 7242;
        public static final int abc_action_mode_bar = 7243;
        public static final int abc_action_mode_close_item_material = 7244;
        public static final int abc_activity_chooser_view = 7245;
        public static final int abc_activity_chooser_view_list_item = 7246;
        public static final int abc_alert_dialog_button_bar_material = 7247;
        public static final int abc_alert_dialog_material = 7248;
        public static final int abc_alert_dialog_title_material = 7249;
        public static final int abc_cascading_menu_item_layout = 7250;
        public static final int abc_dialog_title_material = 7251;
        public static final int abc_expanded_menu_layout = 7252;
        public static final int abc_list_menu_item_checkbox = 7253;
        public static final int abc_list_menu_item_icon = 7254;
        public static final int abc_list_menu_item_layout = 7255;
        public static final int abc_list_menu_item_radio = 7256;
        public static final int abc_popup_menu_header_item_layout = 7257;
        public static final int abc_popup_menu_item_layout = 7258;
        public static final int abc_screen_content_include = 7259;
        public static final int abc_screen_simple = 7260;
        public static final int abc_screen_simple_overlay_action_mode = 7261;
        public static final int abc_screen_toolbar = 7262;
        public static final int abc_search_dropdown_item_icons_2line = 7263;
        public static final int abc_search_view = 7264;
        public static final int abc_select_dialog_material = 7265;
        public static final int abc_tooltip = 7266;
        public static final int act_ancient_prose_layout = 7267;
        public static final int act_p_l_r = 7268;
        public static final int activity_about = 7269;
        public static final int activity_address_pick_test = 7270;
        public static final int activity_appeal_handler = 7271;
        public static final int activity_book_catalogue = 7272;
        public static final int activity_book_catalogue_arts = 7273;
        public static final int activity_book_catalogue_on_line = 7274;
        public static final int activity_book_detail = 7275;
        public static final int activity_book_store = 7276;
        public static final int activity_brush_note = 7277;
        public static final int activity_brush_test = 7278;
        public static final int activity_capture_history = 7279;
        public static final int activity_catalogue_question = 7280;
        public static final int activity_chinese_basics_history_questions = 7281;
        public static final int activity_choose_subject = 7282;
        public static final int activity_clear = 7283;
        public static final int activity_commitment_letter = 7284;
        public static final int activity_competition = 7285;
        public static final int activity_cpt_audition_history = 7286;
        public static final int activity_cpt_audition_rank = 7287;
        public static final int activity_cpt_exercise = 7288;
        public static final int activity_cpt_knockout_report_card = 7289;
        public static final int activity_cpt_match = 7290;
        public static final int activity_cpt_match_rank = 7291;
        public static final int activity_cpt_question = 7292;
        public static final int activity_cpt_report_card = 7293;
        public static final int activity_cpt_settlement = 7294;
        public static final int activity_cpt_weed_match_rank = 7295;
        public static final int activity_credit_record = 7296;
        public static final int activity_credit_record_detail = 7297;
        public static final int activity_dev = 7298;
        public static final int activity_do_ancient_exercise = 7299;
        public static final int activity_do_chinese_basic_exercise = 7300;
        public static final int activity_do_chinese_basic_preparation = 7301;
        public static final int activity_do_exercise = 7302;
        /**
         * The order comes from comparing characters, not words. Here "mistake_" sorts before
         * "mistakes" because the underscore compares lower than the letter s, which gives 7303
         * before 7304 even though the name suffixes read 5 before 3.
         */
        public static final int activity_do_exercise_continuous_mistake_beyond5 = 7303;
        public static final int activity_do_exercise_continuous_mistakes_beyond3 = 7304;
        public static final int activity_do_exercise_english_history = 7305;
        /**
         * This is the highest layout value shown, 7306. Adding a layout name that sorts after this
         * one would take 7307. That still stays below the plurals range that starts at 8116.
         */
        public static final int activity_do_exercise_history = 7306;
    }

    /**
     * Holds 382 identifiers, from 8328 to 8709 (8709 - 8328 + 1 = 382). This range starts above
     * the plurals block, so the three groups never share a number.
     */
    public static final class string {
        /**
         * The first string entry takes 8328. Every later entry in this group is 8328 plus its
         * position counted from zero. For example, the entry at position 10,
         * exo_controls_repeat_all_description, is 8337 only because nine of the entries above it
         * come first. Counting gives position 9 for that name; the value confirms 8328 + 9 = 8337.
         */
        public static final int exo_controls_hide = 8328;
        public static final int exo_controls_next_description = 8329;
        public static final int exo_controls_overflow_hide_description = 8330;
        public static final int exo_controls_overflow_show_description = 8331;
        public static final int exo_controls_pause_description = 8332;
        public static final int exo_controls_play_description = 8333;
        public static final int exo_controls_playback_speed = 8334;
        public static final int exo_controls_playback_speed_normal = 8335;
        public static final int exo_controls_previous_description = 8336;
        public static final int exo_controls_repeat_all_description = 8337;
        public static final int exo_controls_repeat_off_description = 8338;
        public static final int exo_controls_repeat_one_description = 8339;
        public static final int exo_controls_rewind_description = 8340;
        public static final int exo_controls_seek_bar_description = 8341;
        public static final int exo_controls_settings_description = 8342;
        public static final int exo_controls_show = 8343;
        public static final int exo_controls_shuffle_off_description = 8344;
        public static final int exo_controls_shuffle_on_description = 8345;
        public static final int exo_controls_stop_description = 8346;
        public static final int exo_controls_time_placeholder = 8347;
        public static final int exo_controls_vr_description = 8348;
        public static final int exo_download_completed = 8349;
        public static final int exo_download_description = 8350;
        public static final int exo_download_downloading = 8351;
        public static final int exo_download_failed = 8352;
        public static final int exo_download_notification_channel_name = 8353;
        public static final int exo_download_removing = 8354;
        public static final int exo_item_list = 8355;
        public static final int exo_track_bitrate = 8356;
        public static final int exo_track_mono = 8357;
        public static final int exo_track_resolution = 8358;
        public static final int exo_track_role_alternate = 8359;
        public static final int exo_track_role_closed_captions = 8360;
        public static final int exo_track_role_commentary = 8361;
        public static final int exo_track_role_supplementary = 8362;
        public static final int exo_track_selection_auto = 8363;
        public static final int exo_track_selection_none = 8364;
        public static final int exo_track_selection_title_audio = 8365;
        public static final int exo_track_selection_title_text = 8366;
        public static final int exo_track_selection_title_video = 8367;
        public static final int exo_track_stereo = 8368;
        /**
         * A name that is a prefix of another sorts first. So exo_track_surround is 8369,
         * exo_track_surround_5_point_1 is 8370, and exo_track_surround_7_point_1 is 8371.
         */
        public static final int exo_track_surround = 8369;
        public static final int exo_track_surround_5_point_1 = 8370;
        public static final int exo_track_surround_7_point_1 = 8371;
        public static final int exo_track_unknown = 8372;
        public static final int exposed_dropdown_menu_content_description = 8373;
        public static final int fab_transformation_scrim_behavior = 8374;
        public static final int fab_transformation_sheet_behavior = 8375;
        public static final int finish = 8376;
        public static final int finish_game_count = 8377;
        public static final int forward_book_store = 8378;
        public static final int get_red_package = 8379;
        public static final int get_red_package_now = 8380;
        public static final int go_to_download = 8381;
        public static final int go_to_upload = 8382;
        public static final int has_not_yet_upload_game = 8383;
        public static final int has_not_yet_upload_game_msg = 8384;
        public static final int has_unfinish_exam_game = 8385;
        public static final int has_unfinish_questions = 8386;
        public static final int hide_bottom_view_on_scroll_behavior = 8387;
        public static final int high_quality = 8388;
        public static final int hint_judge_according_to_questions = 8389;
        public static final int hint_need_update_before_judge = 8390;
        public static final int hint_need_update_before_practice = 8391;
        public static final int hint_no_opponent = 8392;
        public static final int hint_pk_ai_no_opponent = 8393;
        public static final int hint_red_pack_overdue = 8394;
        public static final int home_page = 8395;
        public static final int home_page_accuracy = 8396;
        public static final int home_page_acquire_score = 8397;
        public static final int home_page_book_catalogue = 8398;
        public static final int home_page_catalogue = 8399;
        public static final int home_page_do_exercise_time = 8400;
        public static final int home_page_do_problem = 8401;
        public static final int home_page_done_topic = 8402;
        public static final int home_page_hand_in = 8403;
        public static final int home_page_knowledge_strengthen = 8404;
        public static final int home_page_operate = 8405;
        public static final int home_page_question_count = 8406;
        public static final int home_page_question_explain = 8407;
        public static final int home_page_rank = 8408;
        public static final int home_page_rank_in_class = 8409;
        public static final int home_page_right_accuracy = 8410;
        public static final int home_page_scope_tip = 8411;
        public static final int home_page_serial = 8412;
        public static final int home_page_submit = 8413;
        public static final int home_page_the_above_data_only_valid_for_this_book = 8414;
        public static final int home_page_the_book_with_wrong_topic = 8415;
        public static final int home_page_time_consume = 8416;
        public static final int home_page_tip_no_book = 8417;
        public static final int home_page_topic_history = 8418;
        public static final int home_page_topic_list = 8419;
        public static final int home_page_topic_num = 8420;
        public static final int home_page_topic_num_arts = 8421;
        public static final int home_page_total_score = 8422;
        public static final int home_work_accuracy_requirements = 8423;
        public static final int home_work_deleted = 8424;
        public static final int home_work_max_round_num = 8425;
        public static final int homework = 8426;
        public static final int homework_assign_content = 8427;
        public static final int homework_dead_line = 8428;
        public static final int homework_teacher = 8429;
        public static final int honor_badge_hint = 8430;
        public static final int honor_number_one_hint = 8431;
        public static final int honor_room = 8432;
        public static final int hp_info = 8433;
        public static final int i_know = 8434;
        public static final int icon_content_description = 8435;
        public static final int include_after_others_judgements = 8436;
        public static final int index = 8437;
        public static final int intensify = 8438;
        public static final int introduce = 8439;
        public static final int item_topic_corrected_title = 8440;
        public static final int item_topic_look_origin_title = 8441;
        public static final int item_view_role_description = 8442;
        public static final int judge_end = 8443;
        public static final int judge_fail_reason = 8444;
        public static final int judge_info_energy_enough = 8445;
        public static final int judge_info_energy_full_today = 8446;
        public static final int judge_reason = 8447;
        public static final int judge_referee_report = 8448;
        public static final int judge_rule = 8449;
        public static final int judge_rules = 8450;
        public static final int judge_signature = 8451;
        public static final int judge_sure_btn_energy_enough = 8452;
        public static final int judge_swear = 8453;
        public static final int judge_title_energy_enough = 8454;
        public static final int judge_title_energy_finish = 8455;
        public static final int keep_fighting = 8456;
        public static final int knowledge_graph_mastery = 8457;
        public static final int knowledge_graph_no_detail_study_info = 8458;
        public static final int knowledge_graph_point_title = 8459;
        public static final int knowledge_graph_special_knowledge_training = 8460;
        public static final int knowledge_graph_study_info_hint = 8461;
        public static final int knowledge_graph_system = 8462;
        public static final int knowledge_graph_title = 8463;
        public static final int knowledge_graph_weak_knowledge_training2 = 8464;
        public static final int knowledge_intensify_record = 8465;
        public static final int knowledge_intensify_record_title = 8466;
        public static final int later = 8467;
        public static final int loading = 8468;
        public static final int loading_default_messsage = 8469;
        public static final int look_origin_title = 8470;
        public static final int match = 8471;
        public static final int match_empty = 8472;
        public static final int match_success_dialog_hint = 8473;
        public static final int material_clock_display_divider = 8474;
        public static final int material_clock_toggle_content_description = 8475;
        public static final int material_hour_selection = 8476;
        public static final int material_hour_suffix = 8477;
        public static final int material_minute_selection = 8478;
        public static final int material_minute_suffix = 8479;
        public static final int material_slider_range_end = 8480;
        public static final int material_slider_range_start = 8481;
        public static final int material_timepicker_am = 8482;
        public static final int material_timepicker_clock_mode_description = 8483;
        public static final int material_timepicker_hour = 8484;
        public static final int material_timepicker_minute = 8485;
        public static final int material_timepicker_pm = 8486;
        public static final int material_timepicker_select_time = 8487;
        public static final int material_timepicker_text_input_mode_description = 8488;
        public static final int milestone = 8489;
        public static final int mine = 8490;
        public static final int mode = 8491;
        public static final int msg_do_not_scribble = 8492;
        public static final int msg_scribble_hint = 8493;
        public static final int mtrl_badge_numberless_content_description = 8494;
        public static final int mtrl_chip_close_icon_content_description = 8495;
        public static final int mtrl_exceed_max_badge_number_content_description = 8496;
        public static final int mtrl_exceed_max_badge_number_suffix = 8497;
        public static final int mtrl_picker_a11y_next_month = 8498;
        public static final int mtrl_picker_a11y_prev_month = 8499;
        public static final int mtrl_picker_announce_current_selection = 8500;
        public static final int mtrl_picker_cancel = 8501;
        public static final int mtrl_picker_confirm = 8502;
        public static final int mtrl_picker_date_header_selected = 8503;
        public static final int mtrl_picker_date_header_title = 8504;
        public static final int mtrl_picker_date_header_unselected = 8505;
        public static final int mtrl_picker_day_of_week_column_header = 8506;
        public static final int mtrl_picker_invalid_format = 8507;
        public static final int mtrl_picker_invalid_format_example = 8508;
        public static final int mtrl_picker_invalid_format_use = 8509;
        public static final int mtrl_picker_invalid_range = 8510;
        public static final int mtrl_picker_navigate_to_year_description = 8511;
        public static final int mtrl_picker_out_of_range = 8512;
        public static final int mtrl_picker_range_header_only_end_selected = 8513;
        public static final int mtrl_picker_range_header_only_start_selected = 8514;
        public static final int mtrl_picker_range_header_selected = 8515;
        public static final int mtrl_picker_range_header_title = 8516;
        public static final int mtrl_picker_range_header_unselected = 8517;
        public static final int mtrl_picker_save = 8518;
        public static final int mtrl_picker_text_input_date_hint = 8519;
        public static final int mtrl_picker_text_input_date_range_end_hint = 8520;
        public static final int mtrl_picker_text_input_date_range_start_hint = 8521;
        public static final int mtrl_picker_text_input_day_abbr = 8522;
        public static final int mtrl_picker_text_input_month_abbr = 8523;
        public static final int mtrl_picker_text_input_year_abbr = 8524;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 8525;
        public static final int mtrl_picker_toggle_to_day_selection = 8526;
        public static final int mtrl_picker_toggle_to_text_input_mode = 8527;
        public static final int mtrl_picker_toggle_to_year_selection = 8528;
        public static final int mutual_dict_auto_switch_page_receiver_action = 8529;
        public static final int mutual_dict_search_word_action = 8530;
        public static final int my_notes = 8531;
        public static final int my_study_info = 8532;
        public static final int name = 8533;
        public static final int need_update_app = 8534;
        public static final int network_error = 8535;
        public static final int no_badge = 8536;
        public static final int no_badge_hint = 8537;
        public static final int no_detail_study_info = 8538;
        public static final int no_opponent_now = 8539;
        public static final int no_permission_hint = 8540;
        public static final int not_for_now = 8541;
        public static final int not_yet_load_game = 8542;
        public static final int open_book = 8543;
        public static final int overcome_failed = 8544;
        public static final int overcome_record = 8545;
        public static final int overcome_success = 8546;
        public static final int password_toggle_content_description = 8547;
        /**
         * Digits in names are compared as characters, not as numbers. That puts past_120_days
         * (8548) before past_30_days (8549) and past_7_days (8550). Do not read the numeric order
         * of these values as the order of the day counts.
         */
        public static final int past_120_days = 8548;
        public static final int past_30_days = 8549;
        public static final int past_7_days = 8550;
        public static final int path_password_eye = 8551;
        public static final int path_password_eye_mask_strike_through = 8552;
        public static final int path_password_eye_mask_visible = 8553;
        public static final int path_password_strike_through = 8554;
        public static final int permission_cancel = 8555;
        public static final int permission_message_permission_failed = 8556;
        public static final int permission_message_permission_rationale = 8557;
        public static final int permission_resume = 8558;
        public static final int permission_setting = 8559;
        public static final int permission_title_permission_failed = 8560;
        public static final int permission_title_permission_rationale = 8561;
        public static final int pickerview_cancel = 8562;
        public static final int pickerview_day = 8563;
        public static final int pickerview_hours = 8564;
        public static final int pickerview_minutes = 8565;
        public static final int pickerview_month = 8566;
        public static final int pickerview_seconds = 8567;
        public static final int pickerview_submit = 8568;
        public static final int pickerview_year = 8569;
        public static final int pk_match_reconnect = 8570;
        public static final int please_check_network = 8571;
        public static final int practice_homework = 8572;
        public static final int qt_blank = 8573;
        public static final int qt_blank_num = 8574;
        public static final int qt_exhibition_list_tv = 8575;
        public static final int qt_exhibition_tv = 8576;
        public static final int qt_listening_tip = 8577;
        public static final int qt_right = 8578;
        public static final int qt_right_num = 8579;
        public static final int qt_un_correct = 8580;
        public static final int qt_un_correct_num = 8581;
        public static final int qt_wrong = 8582;
        public static final int qt_wrong_num = 8583;
        public static final int range_control_by_teacher = 8584;
        public static final int range_control_hint_for_classic_chinese = 8585;
        public static final int range_control_hint_for_words = 8586;
        public static final int range_control_hint_normal = 8587;
        public static final int rank = 8588;
        public static final int ranking = 8589;
        public static final int re_appeal = 8590;
        public static final int reason_description = 8591;
        public static final int reason_description_hint = 8592;
        public static final int record_again = 8593;
        public static final int record_and_read = 8594;
        public static final int recycler_swipe_click_load_more = 8595;
        public static final int recycler_swipe_data_empty = 8596;
        public static final int recycler_swipe_load_error = 8597;
        public static final int recycler_swipe_load_more_message = 8598;
        public static final int recycler_swipe_more_not = 8599;
        public static final int red_pack_overdue = 8600;
        public static final int referee_area = 8601;
        public static final int referee_exit_alert = 8602;
        public static final int referee_specific_rule = 8603;
        public static final int reference_book = 8604;
        public static final int report_type = 8605;
        public static final int return_book_desk = 8606;
        public static final int rewrite = 8607;
        public static final int right_num = 8608;
        public static final int round = 8609;
        public static final int scene = 8610;
        public static final int scene_state = 8611;
        public static final int scope = 8612;
        public static final int score = 8613;
        public static final int search_menu_title = 8614;
        public static final int select_badge = 8615;
        public static final int select_conditions = 8616;
        public static final int select_micro_lecture = 8617;
        public static final int select_portraits = 8618;
        public static final int signature = 8619;
        public static final int skip_judge_question = 8620;
        public static final int slide_to_set_text_size = 8621;
        public static final int specific_judge_rules = 8622;
        public static final int spell_book_version = 8623;
        public static final int spell_step_one = 8624;
        public static final int spell_step_one_choose_assign = 8625;
        public static final int spell_step_one_choose_assign_click = 8626;
        public static final int spell_step_one_choose_assign_empty = 8627;
        public static final int spell_step_two = 8628;
        public static final int spell_step_two_choose_mode = 8629;
        public static final int spell_step_two_exercise_mode = 8630;
        public static final int spell_step_two_exercise_mode_desc = 8631;
        public static final int spell_step_two_learn_mode = 8632;
        public static final int spell_step_two_learn_mode_desc = 8633;
        public static final int spell_subject = 8634;
        public static final int spell_term = 8635;
        public static final int spell_time = 8636;
        public static final int spell_word_do_next_topic = 8637;
        public static final int spell_word_unknown_do = 8638;
        public static final int spelling_txt_question_type = 8639;
        public static final int spelling_txt_result = 8640;
        public static final int spelling_txt_sequence_number = 8641;
        public static final int spelling_txt_word_name = 8642;
        public static final int srl_component_falsify = 8643;
        public static final int srl_content_empty = 8644;
        public static final int srl_footer_failed = 8645;
        public static final int srl_footer_finish = 8646;
        public static final int srl_footer_loading = 8647;
        public static final int srl_footer_nothing = 8648;
        public static final int srl_footer_pulling = 8649;
        public static final int srl_footer_refreshing = 8650;
        public static final int srl_footer_release = 8651;
        public static final int srl_header_failed = 8652;
        public static final int srl_header_finish = 8653;
        public static final int srl_header_loading = 8654;
        public static final int srl_header_pulling = 8655;
        public static final int srl_header_refreshing = 8656;
        public static final int srl_header_release = 8657;
        public static final int srl_header_secondary = 8658;
        public static final int srl_header_update = 8659;
        public static final int start_judge = 8660;
        public static final int status_bar_notification_info_overflow = 8661;
        public static final int str_btn_cancel = 8662;
        public static final int str_btn_ok = 8663;
        public static final int str_tv_exit_title = 8664;
        public static final int str_tv_exit_toast_content = 8665;
        public static final int stu_reply_img_desc = 8666;
        public static final int suitable_for_practice = 8667;
        public static final int supplement_do_work = 8668;
        public static final int task_goal = 8669;
        public static final int task_rules = 8670;
        public static final int teacher_notes = 8671;
        public static final int test_paper = 8672;
        public static final int text_i_know = 8673;
        public static final int text_subscription_remind = 8674;
        public static final int thanks_for_comment = 8675;
        public static final int the_latest_5_exams = 8676;
        public static final int tip_have_no_problems = 8677;
        public static final int total_average_accuracy = 8678;
        public static final int total_finish_game_count = 8679;
        public static final int total_week_count = 8680;
        public static final int trust_alert_msg = 8681;
        public static final int try_easier_questions = 8682;
        public static final int try_harder_questions = 8683;
        public static final int try_other_questions = 8684;
        public static final int un_praise_self = 8685;
        public static final int use_limit_ok_I_know = 8686;
        public static final int use_time = 8687;
        public static final int used_before_30_days = 8688;
        /**
         * This is a string identifier like its neighbours: 8689 is one more than
         * used_before_30_days at 8688. It is not a version number and says nothing about the
         * version of the program.
         */
        public static final int versionCode = 8689;
        public static final int wait_for_judge = 8690;
        public static final int weak_knowledge_spot_training = 8691;
        public static final int week_ancient_title = 8692;
        public static final int week_total_count = 8693;
        public static final int week_total_count_desc = 8694;
        public static final int words_training_below_average = 8695;
        public static final int words_training_hand_in_time = 8696;
        public static final int words_training_homework_range = 8697;
        public static final int words_training_meaning = 8698;
        public static final int words_training_operation = 8699;
        public static final int words_training_proficiency = 8700;
        public static final int words_training_proficiency_avg = 8701;
        public static final int words_training_question_count = 8702;
        public static final int words_training_rise_progress = 8703;
        public static final int words_training_task_status = 8704;
        public static final int words_training_wrong_often = 8705;
        public static final int wrong_question_book = 8706;
        public static final int wrong_question_redo = 8707;
        public static final int wrong_time = 8708;
        /**
         * This is the highest string value shown, 8709. It also closes the whole class, so the
         * largest identifier in use here is 8709 and the smallest is 7239.
         */
        public static final int xhcore_apm = 8709;
    }
}
