/*
 * Holds string and integer constants shared between apps and the device's extended system
 * services. The groups are intent action names for barcode, sled, key, update, GPS, network, time
 * and power events; a block of custom key codes; names used to look up system services; and keys
 * for device policy restrictions. No state or methods exist, so use is purely by value: a receiver
 * compares an incoming action with these strings, and a sender puts them into intents or lookups.
 * Every field is a static final compile-time constant, so Java inlines it into the code that reads
 * it, and changing a value means recompiling every user, not only this class.
 */
package com.veldazo.system;

/**
 * Acts only as a namespace for the nested holders; the nested classes are inner rather than
 * static, but because their fields are constant variables they are read as
 * BluebirdPrescribe.Intents.NAME without creating any instance.
 */
public class BluebirdPrescribe {

	/**
	 * 블루버드 확장서비스의 Action Prerender.
	 */
	public class Intents {
		/**
		 * MDM 페이지 시작.
		 */
		public static final String ACTION_BBSETTINGS_START = "kr.co.bluebird.android.bbapi.action.BBSETTINGS_START";
		/**
		 * MDM 페이지 종료.
		 */
		public static final String ACTION_BBSETTINGS_END = "kr.co.bluebird.android.bbapi.action.BBSETTINGS_END";

		// /////////////////////////////////////////////////////////////////////////
		// ******************** Barcode API ********************//
		// /////////////////////////////////////////////////////////////////////////
		/**
		 * 바코드 서비스 시작.
		 */
		public static final String ACTION_BARCODE_OPEN = "kr.co.bluebird.android.bbapi.action.BARCODE_OPEN";
		/**
		 * 바코드 서비스 종료.
		 */
		public static final String ACTION_BARCODE_CLOSE = "kr.co.bluebird.android.bbapi.action.BARCODE_CLOSE";

		/**
		 * 바코드 서비스 SLED 해제
		 */
		public static final String ACTION_BARCODE_REAL_CLOSE = "kr.co.bluebird.android.bbapi.action.BARCODE_REAL_CLOSE";

		/**
		 * 바코드 스캔 Trigger 명령.
		 */
		public static final String ACTION_BARCODE_SET_TRIGGER = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_TRIGGER";
		/**
		 * 바코드 설정 변경.
		 */
		public static final String ACTION_BARCODE_SETTING_CHANGED = "kr.co.bluebird.android.bbapi.action.BARCODE_SETTING_CHANGED";
		/**
		 * 바코드 Firmware 업데이트.
		 */
		public static final String ACTION_BARCODE_FIRMWARE_UPGRADE = "kr.co.bluebird.android.bbapi.action.BARCODE_FIRMWARE_UPGRADE";
		/**
		 * 바코드 기본 세팅으로 변경.
		 */
		public static final String ACTION_BARCODE_SET_DEFAULT_PROFILE = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_DEFAULT_PROFILE";
		/**
		 * 바코드 스캔 세팅값 가져오기.
		 */
		public static final String ACTION_BARCODE_GET_PARAMETER = "kr.co.bluebird.android.bbapi.action.BARCODE_GET_PARAMETER";
		/**
		 * 바코드 스캔 세팅값 적용하기.
		 */
		public static final String ACTION_BARCODE_SET_PARAMETER = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_PARAMETER";
		/**
		 * 바코드 DataWedge 모드 설정.
		 */
		public static final String ACTION_BARCODE_SET_DATAWEDGE_MODE = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_DATAWEDGE_MODE";
		/**
		 * 바코드 서비스로부터 스캔된 값.
		 */
		public static final String ACTION_BLCONNECTOR_CALLBACK_SUCCESS = "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_SUCCESS";
		/**
		 * 바코드 서비스로부터 결과값 받지 못함.
		 */
		public static final String ACTION_BLCONNECTOR_CALLBACK_FAILED = "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_FAILED";
		/**
		 * 바코드 서비스로부터 에러 수신.
		 */
		public static final String ACTION_BLCONNECTOR_CALLBACK_DECODE_ERROR = "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_ERROR";
		/**
		 * "스캔된 데이터가 있을 경우" 바로 수신.
		 */
		public static final String ACTION_BLCONNECTOR_CALLBACK_DECODING_DATA = "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_DECODING_DATA";
		/**
		 * "바코드 스캔 Time out".
		 */
		public static final String ACTION_BLCONNECTOR_CALLBACK_DECODE_TIMEOUT = "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_DECODE_TIMEOUT";

		/**
		 * 주변장치 설정 변경.
		 */
		public static final String ACTION_PERIPHERAL_SETTING_CHANGED = "kr.co.bleubird.android.action.PERIPHERAL_SETTING_CHANGED";

		// /////////////////////////////////////////////////////////////////////////
		// ******************** Image Capture API ********************//
		// /////////////////////////////////////////////////////////////////////////
		/**
		 * 바코드 스캐너 이미지 캡쳐 Open
		 */
		public static final String ACTION_BARCODE_START_IMAGE_CAPTURE = "kr.co.bluebird.android.bbapi.action.BARCODE_START_IMAGE_CAPTURE";
		/**
		 * 바코드 스캐너 이미지 캡쳐 Close
		 */
		public static final String ACTION_BARCODE_STOP_IMAGE_CAPTURE = "kr.co.bluebird.android.bbapi.action.BARCODE_STOP_IMAGE_CAPTURE";

		// /////////////////////////////////////////////////////////////////////////
		// ******************** Sled API ********************//
		// /////////////////////////////////////////////////////////////////////////
		/**
		 * Sled 탈착
		 */
		public static final String ACTION_SLED_ATTACHED = "kr.co.bluebird.android.sled.action.SLED_ATTACHED";
		/**
		 * Counterpart of ACTION_SLED_ATTACHED; the single comment above the attach action covers
		 * both, and both use the sled action prefix rather than the bbapi prefix of the barcode
		 * actions, so a receiver must match the full string.
		 */
		public static final String ACTION_SLED_DETACHED = "kr.co.bluebird.android.sled.action.SLED_DETACHED";

		/**
		 * Sled 트리거 버튼 눌림/눌림 해제.
		 */
		public static final String ACTION_SLED_TRIGGER_PRESSED = "kr.co.bluebird.android.sled.action.SLED_TRIGGER_PRESSED";
		/**
		 * Release counterpart of ACTION_SLED_TRIGGER_PRESSED; the two form a press/release pair,
		 * so a handler that tracks trigger state needs to listen for both or it may see a press
		 * with no matching release.
		 */
		public static final String ACTION_SLED_TRIGGER_RELEASED = "kr.co.bluebird.android.sled.action.SLED_TRIGGER_RELEASED";

		// /////////////////////////////////////////////////////////////////////////
		// ******************** BB Care API ********************//
		// /////////////////////////////////////////////////////////////////////////
		/**
		 * ota 업데이트 시작
		 */
		public static final String ACTION_OTA_UPDATE_START = "com.mivivik.intent.action.OTA_UPDATE_START";
		/**
		 * Network variant of the update-start action; it shares the intent.action prefix used by
		 * the other update and GPS actions in this block, unlike the bbapi and sled actions above.
		 */
		public static final String ACTION_OTA_NETWORK_UPDATE_START = "com.mivivik.intent.action.OTA_NETWORK_UPDATE_START";
		/**
		 * 다운로드 진행률 받기
		 */
		public static final String ACTION_DOWNLOAD_PROGRESS = "com.mivivik.intent.action.DOWNLOAD_PROGRESS";
		/**
		 * 체크 업데이트 성공
		 */
		public static final String ACTION_UPDATECHECK_SUCCESS = "com.mivivik.intent.action.UPDATECHECK_SUCCESS";
		// /////////////////////////////////////////////////////////////////////////
		// ******************** GPS API ********************//
		// /////////////////////////////////////////////////////////////////////////
		/**
		 * GPS 강제로 켜지도록 요청.
		 */
		public static final String GPS_INTERMEDIATEPOS_ON = "com.mivivik.intent.action.GPS_INTERMEDIATEPOS_ON";
		/**
		 * GPS 강제로 끄지도록 요청.
		 */
		public static final String GPS_INTERMEDIATEPOS_OFF = "com.mivivik.intent.action.GPS_INTERMEDIATEPOS_OFF";

		// /////////////////////////////////////////////////////////////////////////
		// ******************** Barcode + API ********************//
		// /////////////////////////////////////////////////////////////////////////

		/**
		 * 바코드 Aimer 제어.
		 */
		public static final String ACTION_BARCODE_AIMER_CONTROL = "kr.co.bluebird.android.action.BARCODE_AIMER_CONTROL";

		/**
		 * 바코드 조명 제어.
		 */
		public static final String ACTION_BARCODE_ILLUMINATION_CONTROL = "kr.co.bluebird.android.action.BARCODE_ILLUMINATION_CONTROL";

		/**
		 * 바코드 스캐너 상태 정보
		 */
		public static final String ACTION_BARCODE_GET_STATUS = "kr.co.bluebird.android.action.BARCODE_GET_STATUS";

		// /////////////////////////////////////////////////////////////////////////
		// ********************Waver API********************//
		// /////////////////////////////////////////////////////////////////////////
		/**
		 * Waver Keypad버튼 명령 가능상태 여부 요청
		 */
		public static final String ACTION_GET_PTTKEY_STATUS = "com.veldazo.android.action.GET_PTTKEY_STATUS";

		/**
		 * Waver Keypad버튼 명령 가능상태 여부 사용 제한 요청
		 */
		public static final String ACTION_GET_SCANKEY_STATUS = "com.veldazo.android.action.GET_SCANKEY_STATUS";
		/**
		 * Waver Keypad버튼 상태
		 */
		public static final String ACTION_CALLBACK_PTTKEY_STATUS = "com.veldazo.android.action.CALLBACK_PTTKEY_STATUS";
		/**
		 * Waver Keypad버튼 상태
		 */
		public static final String ACTION_CALLBACK_SCANKEY_STATUS = "com.veldazo.android.action.CALLBACK_SCANKEY_STATUS";
		/**
		 * Names an intent extra rather than an action; it is placed with the two key-status
		 * callback actions above, and its value is the same literal text as the constant name.
		 */
		public static final String EXTRA_KEY_STATUS = "EXTRA_KEY_STATUS";
		/**
		 * PTT 버튼 눌림/눌림 해제.
		 */
		public static final String ACTION_KEY_PTT_PRESS = "com.veldazo.android.barcodeservice.KEY_PTT_PRESS";
		/**
		 * Release half of the PTT key pair; these PTT actions begin with com.veldazo, while the
		 * scan key actions below begin with kr.co.bluebird, so the prefixes are not
		 * interchangeable when matching.
		 */
		public static final String ACTION_KEY_PTT_RELEASE = "com.veldazo.android.barcodeservice.KEY_PTT_RELEASE";

		/**
		 * Group-PTT press and release form their own pair, separate from the plain PTT actions
		 * above, so a handler for one pair does not receive the other.
		 */
		public static final String ACTION_KEY_PTT_GROUP_PRESS = "com.veldazo.android.barcodeservice.KEY_PTT_GROUP_PRESS";
		public static final String ACTION_KEY_PTT_GROUP_RELEASE = "com.veldazo.android.barcodeservice.KEY_PTT_GROUP_RELEASE";

		/**
		 * Scan key press and release pair, using the barcodeservice segment like the PTT actions
		 * but under a different leading prefix.
		 */
		public static final String ACTION_KEY_SCAN_PRESS = "kr.co.bluebird.android.barcodeservice.KEY_SCAN_PRESS";
		public static final String ACTION_KEY_SCAN_RELEASE = "kr.co.bluebird.android.barcodeservice.KEY_SCAN_RELEASE";

		/**
		 * Uses the same sled action prefix as the attach, detach and trigger actions in the Sled
		 * section above.
		 */
		public static final String ACTION_WAKEUP_FROM_SLED = "kr.co.bluebird.android.sled.action.WAKEUP_FROM_SLED";

		/**
		 * Modifier-key indicator actions; CTRL and ALT sit under the android prefix, while ORNG
		 * and SHFT include an extra intent.action segment, so each string must be copied exactly
		 * as written.
		 */
		public static final String ACTION_KEY_CTRL = "com.mivivik.android.largekeyindicatorservice.KEY_CTRL_PRESS";
		public static final String ACTION_KEY_ALT = "com.mivivik.android.largekeyindicatorservice.KEY_ATL_PRESS";
		public static final String ACTION_KEY_ORNG = "com.mivivik.intent.action.largekeyindicatorservice.KEY_ORNG_PRESS";
		public static final String ACTION_KEY_SHFT = "com.mivivik.intent.action.largekeyindicatorservice.KEY_SHFT_PRESS";

		/**
		 * Battery cover and hot-swap actions; the cover pair ends in upper-case segments while the
		 * two hot-swap actions below end in lower-case start and complete.
		 */
		public static final String ACTION_KEY_BATT_COVER_OPEN = "com.mivivik.android.hotswap.KEY_COVER_OPEN";
		public static final String ACTION_KEY_BATT_COVER_CLOSE = "com.mivivik.android.hotswap.KEY_COVER_CLOSE";
		public static final String ACTION_KEY_HOTSWAP_START = "com.mivivik.android.hotswap.start";
		public static final String ACTION_KEY_HOTSWAP_COMPLETE = "com.mivivik.android.hotswap.complete";

		/**
		 * Emergency key press and release pair, sharing the android.action prefix with the power
		 * key action.
		 */
		public static final String ACTION_KEY_EMERGENCY_PRESS = "com.mivivik.android.action.KEY_EMERGENCY_PRESS";
		public static final String ACTION_KEY_EMERGENCY_RELEASE = "com.mivivik.android.action.KEY_EMERGENCY_RELEASE";

		/**
		 * Time zone sync action with the intent.action prefix, placed ahead of the network and
		 * date/time sections.
		 */
		public static final String ACTION_TIMEZONE_SYNC = "com.mivivik.intent.action.TIMEZONE_SYNC";

		// /////////////////////////////////////////////////////////////////////////
		// ********************Mobile network data API********************//
		// /////////////////////////////////////////////////////////////////////////
		/**
		 * 모바일 데이터 로밍 설정
		 */
		public static final String ACTION_SET_MDM_DATA_USAGE_ROAMING = "com.mivivik.intent.action.SET_MDM_DATA_ROAMING";

		// /////////////////////////////////////////////////////////////////////////
		// ********************Date/Time API********************//
		// /////////////////////////////////////////////////////////////////////////
		/**
		 * 시간 변경 요청
		 */
		public static final String ACTION_REQUEST_TIME_CHANGE = "com.mivivik.intent.action.ACTION_REQUEST_TIME_CHANGE";

		// /////////////////////////////////////////////////////////////////////////
		// ******************** Powerkey API ********************//
		// /////////////////////////////////////////////////////////////////////////
		/**
		 * Power 버튼 눌림.
		 */
		public static final String ACTION_POWER_KEY_DOWN = "kr.co.bluebird.android.action.POWER_KEY_DOWN";
	}

	/**
	 * Custom key codes form one contiguous block from 500 to 514; BLUEBIRD_START_KEYCODE and
	 * BLUEBIRD_LAST_KEYCODE bound it, so the check start <= code && code <= last matches any of
	 * them, for example 509 passes and 515 fails.
	 */
	public class KeyEvents {
		/**
		 * Base of the block; only KEYCODE_HOTSWAP is defined from it, and the others are literals,
		 * so moving the base without changing them would break the contiguous range.
		 */
		public static final int BLUEBIRD_START_KEYCODE = 500;

		/**
		 * Equals 500 through the base constant; it is the first member of the range.
		 */
		public static final int KEYCODE_HOTSWAP = BLUEBIRD_START_KEYCODE;
		/**
		 * From here each code is a literal one above the previous, 501 up to 511, with no gaps.
		 */
		public static final int KEYCODE_HOTSWAP_END = 501;
		public static final int KEYCODE_PTT_SCAN_L = 502;
		public static final int KEYCODE_PTT_SCAN_R = 503;
		public static final int KEYCODE_SLED = 504;
		public static final int KEYCODE_PISTOLGUN = 505;
		public static final int KEYCODE_DEV_ATTACH = 506;
		public static final int KEYCODE_PTT_GROUP = 507;
		public static final int KEYCODE_TAMPER = 508;
		public static final int KEYCODE_EMERGENCY = 509;
		public static final int KEYCODE_DIAMOND = 510;
		public static final int KEYCODE_AMBER = 511;

		/**
		 * The three special modifier codes take 512 to 514 and close the range.
		 */
		public static final int KEYCODE_SPECIAL_ALT = 512;
		public static final int KEYCODE_SPECIAL_CTRL = 513;
		public static final int KEYCODE_SPECIAL_SHIFT = 514;

		/**
		 * Follows whatever KEYCODE_SPECIAL_SHIFT holds rather than a literal, but a new code
		 * appended past 514 must be assigned here, or range checks will exclude it.
		 */
		public static final int BLUEBIRD_LAST_KEYCODE = KEYCODE_SPECIAL_SHIFT;
	}

	/**
	 * 블루버드 확장서비스 Service명.
	 */
	public class Service {
		/**
		 * 블루버드 Service Manager명.
		 */
		public static final String BLUEEXTENDED_POLICY = "blue_extended_policy";
		/**
		 * Each service name is a plain lookup key; a lookup succeeds only if the string matches
		 * the registered name exactly, including case.
		 */
		public static final String LOGGER_SERVICE = "logger_service";
		public static final String CUSTOM_SETTINGS = "customizing";
		public static final String EXTNFC_SERVICE = "extnfc";
		public static final String SLED_SERVICE = "sled";
		public static final String LARGEKEYINDICATOR_SERVICE = "largekeyindicator";

		/**
		 * Unlike most names in this group, these three are camel case rather than lower case, so
		 * they cannot be derived from the others by a naming rule.
		 */
		public static final String CAMERA_BARCODE_SERVICE = "cameraBarcodeService";
		public static final String BARCODE_REMOTE_SERVICE = "barcodeRemoteService";
		public static final String BARCODE_REMOTE_CALLBACK = "barcodeRemoteCallback";
		public static final String KEYMAPPER_SERVICE = "keymapper";

		/**
		 * Single-word lower-case name, like extnfc and sled above.
		 */
		public static final String EPAYMENT_SERVICE = "epayment";

		/**
		 * Service names containing underscores, used as written for lookup.
		 */
		public static final String SYSTEM_UPDATE_SERVICE = "bluebird_system_update";

		public static final String SECURITY_SERVICE = "bluebird_security_service";

		/**
		 * Last service name in the group; any new name added here follows the same rule of
		 * matching the registered key exactly.
		 */
		public static final String KOREAPOST_SERVICE = "korea_post_service";
	}

	/**
	 * 블루버드 확장 서비스의 사용을 제한하는 DEVICE_POLICY_CONTROL 값의 Prerender.
	 */
	public class DISALLOW {
		/**
		 * 홈키 Disable 설정 "no_home_key".
		 */
		public static final String DISALLOW_HOME_KEY = "no_home_key";
		/**
		 * 백키 Disable 설정 "no_back_key".
		 */
		public static final String DISALLOW_BACK_KEY = "no_back_key";
		/**
		 * 전원키 Disable 설정 "no_power_key".
		 */
		public static final String DISALLOW_POWER_KEY = "no_power_key";
		/**
		 * 태스크키 Disable 설정 "no_task_manager_key".
		 */
		public static final String DISALLOW_TASK_MANAGER = "no_task_manager_key";
		/**
		 * WiFi Enable/Disable Off 설정 "no_wifi_state_change".
		 */
		public static final String DISALLOW_WIFI_ENABLE_STATE_CHANGE = "no_wifi_state_change";
		/**
		 * NFC OFF 설정 "no_nfc".
		 */
		public static final String DISALLOW_NFC = "no_nfc";
		/**
		 * 모바일 데이터 OFF 설정 "no_mobile_data".
		 */
		public static final String DISALLOW_MOBILE_DATA = "no_mobile_data";
		/**
		 * OTA 업그레이드 OFF 설정 "no_ota_upgrade".
		 */
		public static final String DISALLOW_OTA_UPGRADE = "no_ota_upgrade";
		/**
		 * Device 관리자 설정 Disable 설정 "no_set_device_admin".
		 */
		public static final String DISALLOW_SET_DEVICE_ADMIN = "no_set_device_admin";
		/**
		 * 테더링 Disable 설정 "no_tether_wifi".
		 */
		public static final String DISALLOW_TETHER_WIFI = "no_tether_wifi";
		/**
		 * USB 테더링 Disable 설정 "no_tether_usb".
		 */
		public static final String DISALLOW_TETHER_USB = "no_tether_usb";
		/**
		 * BT 테더링 Disable 설정 "no_tether_bt".
		 */
		public static final String DISALLOW_TETHER_BT = "no_tether_bt";
		/**
		 * LOCATION 설정 Disable.
		 */
		public static final String DISALLOW_LOCATION = "no_location";
		/**
		 * WifiDirect Disable 설정 "no_wifi_direct".
		 */
		public static final String DISALLOW_WIFI_DIRECT = "no_wifi_direct";

		/**
		 * 클립보드 Disable 설정 "no_clipboard".
		 */
		public static final String DISALLOW_CLIPBOARD = "no_clipboard";
		
		/**
		 * 날짜 및 시간 변경 설정 "no_date_time".
		 */
		public static final String DISALLOW_DATE_TIME = "no_date_time";
		
		/**
		 * PTTSCAN Left /Right key Disable 설정 "no_SCANPTT_L_key" & "no_SCANPTT_R_key".
		 */
		public static final String DISALLOW_PTTSCAN_L_KEY = "no_SCANPTT_L_key";
		/**
		 * Right-side counterpart of DISALLOW_PTTSCAN_L_KEY; the comment above covers both keys,
		 * and these two values mix upper and lower case, unlike the other restriction keys.
		 */
		public static final String DISALLOW_PTTSCAN_R_KEY = "no_SCANPTT_R_key";
		
		/**
		 * Mock location restriction key; it follows the no_ prefix convention used by every value
		 * in this holder.
		 */
		public static final String DISALLOW_MOCK_LOCATION = "no_mock_location";
		
	}

}
