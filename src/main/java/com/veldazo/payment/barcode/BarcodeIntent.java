/*
 * Named constants for a barcode, card and peripheral API: action strings that name requests and
 * their callbacks, plus integer codes for modules, sound keys, symbologies, scanner mode options
 * and result codes. The outer class holds only the action strings, grouped into request actions,
 * callback actions and other notifications. The nested BBAPI class holds the integer codes. No
 * state or behaviour is defined, so the only rule a maintainer must keep is that each value stays
 * exactly as written, because other code compares against these exact strings and numbers.
 */
package com.veldazo.payment.barcode;

/**
 * Acts only as a namespace: every member is a public static final constant, and nothing in the
 * class holds instance state. Each action value must be kept character for character. The prefixes
 * vary across entries, for example the bbapi.action form, the plain android.action form and a
 * com.android.server form, so a value cannot be rebuilt from its constant name.
 */
public class BarcodeIntent {
	
	/**
	 * The value is a fully qualified class name ending in MainService rather than a bare package
	 * name. Anything that targets this component needs the whole string as shown.
	 */
	public static final String PACKAGE_NAME_BLCONNECTOR = "kr.co.bluebird.android.bbapi.barcodelibconnector.MainService";
	
	
	//bbapi action
	public static final String ACTION_BARCODE_REAL_CLOSE = "kr.co.bluebird.android.bbapi.action.BARCODE_REAL_CLOSE";
	/**
	 * The open and close requests sit beside the REAL_CLOSE action above them. These are three
	 * distinct strings, so a receiver that handles close does not also match REAL_CLOSE unless it
	 * checks for both.
	 */
	public static final String ACTION_BARCODE_OPEN = "kr.co.bluebird.android.bbapi.action.BARCODE_OPEN";
	public static final String ACTION_BARCODE_CLOSE = "kr.co.bluebird.android.bbapi.action.BARCODE_CLOSE";
	/**
	 * There are two firmware upgrade requests, the plain one and one that ends in TO_BLCONNECTOR.
	 * Their replies come back on ACTION_BARCODE_CALLBACK_FIRMWARE_UPGRADE, declared in the
	 * callback group below.
	 */
	public static final String ACTION_BARCODE_FIRMWARE_UPGRADE = "kr.co.bluebird.android.bbapi.action.BARCODE_FIRMWARE_UPGRADE";
	public static final String ACTION_BARCODE_FIRMWARE_UPGRADE_TO_BLCONNECTOR = "kr.co.bluebird.android.bbapi.action.BARCODE_FIRMWARE_UPGRADE_TO_BLCONNECTOR";
	public static final String ACTION_BARCODE_SETTING_CHANGED = "kr.co.bluebird.android.bbapi.action.BARCODE_SETTING_CHANGED";
	public static final String ACTION_BARCODE_SET_DEFAULT_PROFILE = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_DEFAULT_PROFILE";
	public static final String ACTION_BARCODE_SET_DATAWEDGE_MODE = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_DATAWEDGE_MODE";
	/**
	 * SET and GET parameter form a request pair. The matching reply action here is
	 * ACTION_BARCODE_CALLBACK_PARAMETER, declared in the callback group.
	 */
	public static final String ACTION_BARCODE_SET_PARAMETER = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_PARAMETER";
	public static final String ACTION_BARCODE_GET_PARAMETER = "kr.co.bluebird.android.bbapi.action.BARCODE_GET_PARAMETER";
	public static final String ACTION_BARCODE_SET_TRIGGER = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_TRIGGER";
	/**
	 * Start and stop image capture are separate actions, and the snapshot action is a third,
	 * independent request. Nothing in this class ties them together beyond their names.
	 */
	public static final String ACTION_BARCODE_START_IMAGE_CAPTURE = "kr.co.bluebird.android.bbapi.action.BARCODE_START_IMAGE_CAPTURE";
	public static final String ACTION_BARCODE_STOP_IMAGE_CAPTURE = "kr.co.bluebird.android.bbapi.action.BARCODE_STOP_IMAGE_CAPTURE";
	public static final String ACTION_BARCODE_TAKE_SNAPSHOT = "kr.co.bluebird.android.bbapi.action.BARCODE_TAKE_SNAPSHOT";
	
	
	
	//callback
	public static final String ACTION_BARCODE_CALLBACK_DECODING_DATA = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_DECODING_DATA";
	/**
	 * Callback actions come back from the other side, while the group above holds outgoing
	 * requests. Request success and failure each have their own action, so a listener must
	 * register for both to see every outcome.
	 */
	public static final String ACTION_BARCODE_CALLBACK_FIRMWARE_UPGRADE = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_FIRMWARE_UPGRADE";
	public static final String ACTION_BARCODE_CALLBACK_PARAMETER = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_PARAMETER";
	/**
	 * The constant name contains CALLBACK, but its value reads
	 * BARCODE_DEFAULT_PROFILE_SETTING_COMPLETE without that segment. Search by the value, not the
	 * name, when matching it elsewhere.
	 */
	public static final String ACTION_BARCODE_CALLBACK_DEFAULT_PROFILE_SETTING_COMPLETE = "kr.co.bluebird.android.bbapi.action.BARCODE_DEFAULT_PROFILE_SETTING_COMPLETE";
	/**
	 * This success and failure pair is generic: the action strings carry no hint of which request
	 * they answer.
	 */
	public static final String ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_SUCCESS";
	public static final String ACTION_BARCODE_CALLBACK_REQUEST_FAILED = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_FAILED";
	
	
	//callback blconnector
	public static final String ACTION_BLCONNECTOR_CALLBACK_DECODING_DATA 		= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_DECODING_DATA";
	/**
	 * These callbacks belong to the BLCONNECTOR path and form a separate set from the BARCODE
	 * callbacks above. A decode can end in data, success, failure, timeout, cancel or error, each
	 * on its own action.
	 */
	public static final String ACTION_BLCONNECTOR_CALLBACK_SUCCESS 				= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_SUCCESS";
	public static final String ACTION_BLCONNECTOR_CALLBACK_FAILED 				= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_FAILED";
	public static final String ACTION_BLCONNECTOR_CALLBACK_DECODE_TIMEOUT 		= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_DECODE_TIMEOUT";
	/**
	 * The name says DECODE_CANCELED, but the value ends in BLCONNECTOR_CALLBACK_CANCELED with no
	 * DECODE segment. The same holds for the DECODE_ERROR constant on the next line.
	 */
	public static final String ACTION_BLCONNECTOR_CALLBACK_DECODE_CANCELED 		= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_CANCELED";
	public static final String ACTION_BLCONNECTOR_CALLBACK_DECODE_ERROR 		= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_ERROR";
	public static final String ACTION_BLCONNECTOR_CALLBACK_STOP_IMAGE 			= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_STOP_IMAGE";
	
	
	//blconnector request action
	public static final String ACTION_BLCONNECTOR_OPEN 				= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_OPEN";
	/**
	 * The BLCONNECTOR requests run parallel to the bbapi requests: open, close, trigger,
	 * parameter, default profile and capture. Replies to them arrive on the BLCONNECTOR callback
	 * actions above.
	 */
	public static final String ACTION_BLCONNECTOR_CLOSE 			= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CLOSE";
	public static final String ACTION_BLCONNECTOR_SET_TRIGGER 		= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_SET_TRIGGER";
	public static final String ACTION_BLCONNECTOR_SET_PARAMETER 	= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_SET_PARAMETER";
	public static final String ACTION_BLCONNECTOR_SET_DEFAULT_PROFILE 	= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_SET_DEFAULT_PROFILE";
	public static final String ACTION_BLCONNECTOR_CAPTURE_IMAGE 	= "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CAPTURE_IMAGE";
	
	
	
	//other callback
	public static final String ACTION_BARCODE_DB_SETTING_COMPLETE = "kr.co.bluebird.android.bbapi.action.BARCODE_DB_SETTING_COMPLETE";
	/**
	 * The start and end of settings are two separate actions. A listener that tracks whether
	 * settings are in progress needs both.
	 */
	public static final String ACTION_BBSETTINGS_START = "kr.co.bluebird.android.bbapi.action.BBSETTINGS_START";
	public static final String ACTION_BBSETTINGS_END = "kr.co.bluebird.android.bbapi.action.BBSETTINGS_END";
	/**
	 * The two peripheral setting actions differ only in the bbapi segment of the prefix. They are
	 * distinct strings, so each must be handled on its own.
	 */
	public static final String ACTION_PERIPHERAL_SETTING_CHANGED = "kr.co.bluebird.android.action.PERIPHERAL_SETTING_CHANGED";
	public static final String ACTION_PERIPHERAL_SETTING_CHANGED2 = "kr.co.bluebird.android.bbapi.action.PERIPHERAL_SETTING_CHANGED";
	/**
	 * The two low battery actions are distinct strings. The first has no bbapi segment, and its
	 * value ends in ACTION_BATTERY_LOW rather than repeating the constant name.
	 */
	public static final String ACTION_LOW_BATTERY = "kr.co.bluebird.android.action.ACTION_BATTERY_LOW";
	public static final String ACTION_LOW_BATTERY_FROM_BARCODE = "kr.co.bluebird.android.bbapi.action.BATTERY_LOW_FROM_BARCODE";
	/**
	 * This is the only action in the class that uses the com.mivivik.action prefix.
	 */
	public static final String ACTION_CHANGED_JSON_ITEM = "com.mivivik.action.CHANGED_JSON_ITEM";
	
	/**
	 * The special text, paste and keyboard input actions each use a different prefix. Each must be
	 * kept exactly as written for matching to work.
	 */
	public static final String ACTION_INPUT_SPECIAL_TEXT = "kr.co.blubird.android.barcodeservice.INPUT_SPECIAL_TEXT";
	public static final String ACTION_BARCODE_DO_PASTE = "kr.co.bluebird.android.barcodeservice.DO_PASTE";
	public static final String ACTION_BARCODE_DO_INPUT_KEYBOARD = "kr.co.bluebird.android.action.DO_INPUT_KEYBOARD";
	
	/**
	 * The single-line query and its callback form a request and reply pair, and both share the
	 * same prefix spelling.
	 */
	public static final String ACTION_EDITTEXT_GET_IS_SINGLELINE = "kr.co.blubird.android.action.EDITTEXT_GET_IS_SINGLELINE";
	public static final String ACTION_EDITTEXT_CALLBACK_GET_IS_SINGLELINE = "kr.co.blubird.android.action.EDITTEXT_CALLBACK_GET_IS_SINGLELINE";
	
	
	
	/**
	 * Open and close of the default camera app are paired actions under the android.action prefix.
	 */
	public static final String ACTION_DEFAULT_CAMERAAPP_OPEN = "kr.co.bluebird.android.action.DEFAULT_CAMERAAPP_OPEN";
	public static final String ACTION_DEFAULT_CAMERAAPP_CLOSE = "kr.co.bluebird.android.action.DEFAULT_CAMERAAPP_CLOSE";
			
	
	/**
	 * Illumination and aimer control are separate actions. The status query on the following lines
	 * is answered by ACTION_BARCODE_CALLBACK_GET_STATUS.
	 */
	public static final String ACTION_BARCODE_ILLUMINATION_CONTROL = "kr.co.bluebird.android.action.BARCODE_ILLUMINATION_CONTROL";
	public static final String ACTION_BARCODE_AIMER_CONTROL = "kr.co.bluebird.android.action.BARCODE_AIMER_CONTROL";
	public static final String ACTION_BARCODE_GET_STATUS = "kr.co.bluebird.android.action.BARCODE_GET_STATUS";
	public static final String ACTION_BARCODE_CALLBACK_GET_STATUS= "kr.co.bluebird.android.action.BARCODE_CALLBACK_GET_STATUS";
			
			
	/**
	 * This value sits under a com.android.server prefix, unlike every other action in the class.
	 */
	public static final String ACTION_USB_PERMISSION = "com.android.server.bbapi.smartplug.USB_PERMISSION";
	
	
	//MDM
	public static final String ACTION_MDM_BARCODE_SET_SYMBOLOGY = "kr.co.bluebird.android.bbapi.action.MDM_BARCODE_SET_SYMBOLOGY";
	/**
	 * Three MDM actions set the symbology, the mode and the default, all under the bbapi.action
	 * prefix.
	 */
	public static final String ACTION_MDM_BARCODE_SET_MODE = "kr.co.bluebird.android.bbapi.action.MDM_BARCODE_SET_MODE";
	public static final String ACTION_MDM_BARCODE_SET_DEFAULT = "kr.co.bluebird.android.bbapi.action.MDM_BARCODE_SET_DEFAULT";
	
	//sled trigger button
	public static final String ACTION_SLED_TRIGGER_PRESSED = "kr.co.bluebird.android.sled.action.SLED_TRIGGER_PRESSED";
	/**
	 * Trigger pressed and released arrive as two actions under the sled.action prefix, which no
	 * other constant here uses.
	 */
	public static final String ACTION_SLED_TRIGGER_RELEASED = "kr.co.bluebird.android.sled.action.SLED_TRIGGER_RELEASED";
	
	
	
	/**
	 * Groups the integer codes for modules, sound keys, output devices, symbology option indices,
	 * symbology and mode IDs, and result codes. Value ranges overlap between some groups, so a
	 * number only has meaning alongside the group it was taken from.
	 */
	public static class BBAPI
	{
		/**
		 * Occupies bit 0, which none of the MODULE bits (bits 8 to 10) share.
		 */
		public static final int FLAG_UPGRADE = 0x01;
		////////////////////////////////////////////////////////////////////////////////////////////////////
		//	Module
		////////////////////////////////////////////////////////////////////////////////////////////////////
		
		public static final int MODULE_BARCODE = 0x0100;
		/**
		 * Each module is a single distinct bit: 0x0100 is bit 8, 0x0200 is bit 9 and 0x0400 is bit
		 * 10. They can be ORed together without overlap, for example barcode plus MSR gives
		 * 0x0500.
		 */
		public static final int MODULE_ICREADER = 0x0200;
		public static final int MODULE_MSR = 0x0400;
		
		/**
		 * The module IDs are small consecutive numbers, 0x03 to 0x05. They are plain IDs, not bit
		 * flags like the MODULE constants.
		 */
		public static final int BARCODE_MODULE_SE4710_ID= 0x03;
		public static final int BARCODE_MODULE_N6603_ID = 0x04;
		public static final int BARCODE_MODULE_EM3085_ID = 0x05;
		
		
		////////////////////////////////////////////////////////////////////////////////////////////////////
		//	Sound
		////////////////////////////////////////////////////////////////////////////////////////////////////
		
		public static final int KEYCODE_SCAN_PRESS = 0;
		/**
		 * The key events alternate press and release: press is even and release is the next odd
		 * number. For example, PTT_PRESS is 2 and PTT_RELEASE is 3, and SCAN uses 0 and 1.
		 */
		public static final int KEYCODE_SCAN_RELEASE = 1;
		public static final int KEYCODE_PTT_PRESS = 2;
		public static final int KEYCODE_PTT_RELEASE = 3;
		public static final int KEYCODE_VOLUME_PRESS = 4;
		public static final int KEYCODE_VOLUME_RELEASE = 5;
		
		/**
		 * Each device value is a single bit, bits 16 to 19. This keeps them clear of the key codes
		 * 0 to 5, of FLAG_UPGRADE and of the MODULE bits in the low 16 bits.
		 */
		public static final int DEVICE_AUTO = 0x00010000;			// Auto setting by hardware & scanner
		public static final int DEVICE_A = 0x00020000;				// Exteranal Speaker
		public static final int DEVICE_B = 0x00040000;				// Nomal
		public static final int DEVICE_C = 0x00080000;				// Vibrator
		
		
		////////////////////////////////////////////////////////////////////////////////////////////////////
		//	Scanner
		////////////////////////////////////////////////////////////////////////////////////////////////////
		public static final int SYMBOLOGY_OPTION_CURRENT_MIN = 0;
		/**
		 * The current option indices run 0 to 3 (min, max, flag, default). The default group that
		 * follows runs 4 to 6.
		 */
		public static final int SYMBOLOGY_OPTION_CURRENT_MAX = 1;
		public static final int SYMBOLOGY_OPTION_CURRENT_FLAG = 2;
		public static final int SYMBOLOGY_OPTION_CURRENT_DEFAULT = 3;
		
		/**
		 * Each default index equals the matching current index plus 4, for example CURRENT_MAX 1
		 * and DEFAULT_MAX 5. The default group has no default-of-default entry, so it stops at 6.
		 */
		public static final int SYMBOLOGY_OPTION_DEFAULT_MIN = 4;
		public static final int SYMBOLOGY_OPTION_DEFAULT_MAX = 5;
		public static final int SYMBOLOGY_OPTION_DEFAULT_FLAG  = 6;
		
		// Each symbology ID
		public static final int SYMBOLOGY_ALL = 0x82;
		/**
		 * The symbology and sub-option IDs are listed out of numeric order, so look a code up by
		 * its value, not by its position. The hex values run up to 0xAC (172). That keeps them
		 * below the BARCODE_MODE range, which starts at 500.
		 */
		public static final int SYMBOLOGY_UPC_A = 0x01;
		public static final int SYMBOLOGY_UPC_E = 0x02;
		public static final int SYMBOLOGY_UPC_E1 = 0x03;
		public static final int SYMBOLOGY_EAN8 = 0x04;
		public static final int SYMBOLOGY_EAN13 = 0x05;
		public static final int SYMBOLOGY_BOOKLAND = 0x06;
		public static final int SYMBOLOGY_SUPPLEMENTAL_CODE = 0x07;
		public static final int SYMBOLOGY_CODE39 = 0x08;
		public static final int SYMBOLOGY_CODE93 = 0x09;
		public static final int SYMBOLOGY_CODE128 = 0x0A;
		public static final int SYMBOLOGY_INTERLEAVED2OF5 = 0x0B;
		public static final int SYMBOLOGY_CODABAR = 0x0C;
		public static final int SYMBOLOGY_CODE11 = 0x0D;
		public static final int SYMBOLOGY_MSI = 0x0E;
		public static final int SYMBOLOGY_GS1 = 0x0F;
		public static final int SYMBOLOGY_PDF417 = 0x10;
		public static final int SYMBOLOGY_ISBT128 = 0x11;
		public static final int SYMBOLOGY_COMPOSITE_CC_C = 0x12;
		public static final int SYMBOLOGY_MATRIX2OF5 = 0x13;
		public static final int SYMBOLOGY_MAXICODE = 0x15;
		/**
		 * DATAMATRIX 0x14 is declared after MAXICODE 0x15. The order of declarations carries no
		 * meaning.
		 */
		public static final int SYMBOLOGY_DATAMATRIX = 0x14;
		public static final int SYMBOLOGY_AZTECCODE = 0x16;
		public static final int SYMBOLOGY_MICROPDF = 0x17;	
		public static final int SYMBOLOGY_QRCODE = 0x18;
		public static final int SYMBOLOGY_TRIOPTIC_CODE = 0x19;
		public static final int SYMBOLOGY_USPS4CB = 0x1B;	
		public static final int SYMBOLOGY_US_PLANET = 0x23;	
		public static final int SYMBOLOGY_US_POSTNET = 0x22;	
		public static final int SYMBOLOGY_UK_POST = 0x1D;	
		/**
		 * The postal IDs around here mostly fall between 0x1C and 0x23, but this one is 0x74.
		 */
		public static final int SYMBOLOGY_CANADIAN_POST = 0x74;	
		public static final int SYMBOLOGY_JAPANESE_POST = 0x1F;		
		public static final int SYMBOLOGY_NETHERLANDS_POST = 0x20;	
		public static final int SYMBOLOGY_AUSTRALIA_POST = 0x1C;	
		public static final int SYMBOLOGY_CHINESE_POST = 0x1E;	
		public static final int SYMBOLOGY_KOREAN_POST = 0x21;	
		/**
		 * The UPC preamble and transmit check digit IDs interleave across 0x24 to 0x29. Each
		 * preamble is even and its transmit check digit is the next value: UPC_A uses 0x24 and
		 * 0x25, UPC_E uses 0x26 and 0x27, and UPC_E1 uses 0x28 and 0x29.
		 */
		public static final int SYMBOLOGY_UPC_A_PREAMBLE = 0x24;
		public static final int SYMBOLOGY_UPC_E_PREAMBLE = 0x26;		
		public static final int SYMBOLOGY_UPC_E1_PREAMBLE = 0x28;	
		public static final int SYMBOLOGY_US_TRANSMIT_CHECK_DIGIT = 0x5B;
		public static final int SYMBOLOGY_UPC_A_TRANSMIT_CHECK_DIGIT = 0x25;
		public static final int SYMBOLOGY_UPC_E_TRANSMIT_CHECK_DIGIT = 0x27;
		public static final int SYMBOLOGY_UPC_E1_TRANSMIT_CHECK_DIGIT = 0x29;
		public static final int SYMBOLOGY_CHINESE_2OF5 = 0x85;
		public static final int SYMBOLOGY_CODABLOCK = 0x83;	
		public static final int SYMBOLOGY_RSS14 = 0x84;	
		public static final int SYMBOLOGY_CODE128_EMULATION = 0x38;	
		public static final int SYMBOLOGY_CODABAR_START_STOP = 0x94;	
		public static final int SYMBOLOGY_CODE39_FULL_ASCII = 0x33;	
		public static final int SYMBOLOGY_UPC_E_EXPAND_TO_UPC_A = 0xA4;	
		public static final int SYMBOLOGY_EAN13_TRANSMIT_CHECK_DIGIT = 0xA6;	
		public static final int SYMBOLOGY_EAN8_TRANSMIT_CHECK_DIGIT = 0xA5;	
		public static final int SYMBOLOGY_EAN_TRANSMIT_ISSN = 0x2B;	
		public static final int SYMBOLOGY_EAN8_EXTEND = 0x2A;
		public static final int SYMBOLOGY_POSI_CODE = 0x7C;
		public static final int SYMBOLOGY_IDTAG= 0x7D;
		public static final int SYMBOLOGY_LABEL4 = 0x7E;
		public static final int SYMBOLOGY_GS1_DATABAR = 0x8B;
		public static final int SYMBOLOGY_GS1_128 = 0x80;
		public static final int SYMBOLOGY_UPC_D= 0x8A;
		public static final int SYMBOLOGY_IATA= 0x88;
		public static final int SYMBOLOGY_CUECODE = 0x8D;
		public static final int SYMBOLOGY_SCANLET = 0x8C;
		public static final int SYMBOLOGY_SIGNATURE_CAPTURE = 0x8E;
		public static final int SYMBOLOGY_NUMBER = 0x81;
		public static final int SYMBOLOGY_AIM_128 = 0x8F;
		public static final int SYMBOLOGY_AUSTRALIA_POST_FORMAT = 0x6C;
		public static final int SYMBOLOGY_AZTEC_INVERSE = 0x6A;
		public static final int SYMBOLOGY_BOOKLAND_ISBN = 0x2C;
		public static final int SYMBOLOGY_CHINESE_SENSIBLE_CODE = 0xA2;
		public static final int SYMBOLOGY_CODABAR_CHECK_DIGIT = 0x93;
		public static final int SYMBOLOGY_CODABAR_CLSI_EDITING = 0x3F;
		/**
		 * Every LENGTH_MIN in this class is one less than its LENGTH_MAX, for example CODABAR 0x3D
		 * and 0x3E, CODE39 0x2F and 0x30, and PLESSEY 0x9F and 0xA0. The CODE11 pair written in
		 * decimal, 65 and 66, follows the same rule.
		 */
		public static final int SYMBOLOGY_CODABAR_LENGTH_MAX = 0x3E;
		public static final int SYMBOLOGY_CODABAR_LENGTH_MIN = 0x3D;
		public static final int SYMBOLOGY_CODABAR_NOTIS_EDITING = 0x40;
		public static final int SYMBOLOGY_CODE128_LENGTH_MAX = 0x37;
		public static final int SYMBOLOGY_CODE128_LENGTH_MIN = 0x36;
		public static final int SYMBOLOGY_CODE16K = 0x7B;
		public static final int SYMBOLOGY_CODE32 = 0x77;
		public static final int SYMBOLOGY_CODE32_PREFIX = 0x6E;
		public static final int SYMBOLOGY_CODE39_CHECK_DIGIT = 0x31;
		public static final int SYMBOLOGY_CODE39_LENGTH_MAX = 0x30;
		public static final int SYMBOLOGY_CODE39_LENGTH_MIN = 0x2F;
		public static final int SYMBOLOGY_CODE39_START_STOP = 0x92;
		public static final int SYMBOLOGY_CODE39_TRANSMIT_CHECK_DIGIT = 0x32;
		public static final int SYMBOLOGY_CODE49 = 0x72;
		public static final int SYMBOLOGY_CODE93_LENGTH_MAX = 0x35;
		public static final int SYMBOLOGY_CODE93_LENGTH_MIN = 0x34;
		public static final int SYMBOLOGY_COMPOSITE_CC_AB = 0x54;
		public static final int SYMBOLOGY_COMPOSITE_TLC_39 = 0x55;
		public static final int SYMBOLOGY_COMPOSITE_UPC = 0x56;
		/**
		 * The five CONVERT IDs fill the contiguous block 0x60 to 0x64, although they are declared
		 * out of order.
		 */
		public static final int SYMBOLOGY_CONVERT_CODE39_TO_32 = 0x62;
		public static final int SYMBOLOGY_CONVERT_GS1_TO_UPCEAN = 0x64;
		public static final int SYMBOLOGY_CONVERT_I2OF5_TO_EAN13 = 0x63;
		public static final int SYMBOLOGY_CONVERT_UPCE1_TO_A = 0x61;
		public static final int SYMBOLOGY_CONVERT_UPCE_TO_A = 0x60;
		public static final int SYMBOLOGY_COUPON_REPORT = 0x5F;
		public static final int SYMBOLOGY_DATAMATRIX_INVERSE = 0x57;
		public static final int SYMBOLOGY_DATAMATRIX_ONLY = 0x58;
		public static final int SYMBOLOGY_DISCRETE2OF5 = 0x1A;
		public static final int SYMBOLOGY_DISCRETE2OF5_LENGTH_MAX = 0x5A;
		public static final int SYMBOLOGY_DISCRETE2OF5_LENGTH_MIN = 0x59;
		/**
		 * The three DotCode IDs are consecutive, 0xA9 to 0xAB.
		 */
		public static final int SYMBOLOGY_DOTCODE = 0xA9;
		public static final int SYMBOLOGY_DOTCODE_INVERSE = 0xAA;
		public static final int SYMBOLOGY_DOTCODE_MIRROR = 0xAB;
		public static final int SYMBOLOGY_EAN128 = 0x89;
		public static final int SYMBOLOGY_EAN_UCC_COMPOSITE = 0x90;
		public static final int SYMBOLOGY_GS1_128_EMULATION_FOR_UCC_COMPOSITE_CODE = 0x66;
		public static final int SYMBOLOGY_GS1_DATABAR_AI = 0x95;
		public static final int SYMBOLOGY_GS1_DATABAR_EXPANDED = 0x65;
		public static final int SYMBOLOGY_GS1_DATAMATRIX = 0xA7;
		public static final int SYMBOLOGY_GS1_LIMITED = 0x4A;
		public static final int SYMBOLOGY_GS1_LIMITED_SECURITY_LEVEL = 0x4B;
		public static final int SYMBOLOGY_GS1_QRCODE = 0xA8;
		public static final int SYMBOLOGY_HANXIN = 0x86;
		public static final int SYMBOLOGY_HANXIN_INVERSE = 0x87;
		public static final int SYMBOLOGY_IATA25 = 0x75;
		public static final int SYMBOLOGY_INDUSTRIAL_25 = 0x96;
		public static final int SYMBOLOGY_INDUSTRIAL_25_CHECK_DIGIT = 0x99;
		public static final int SYMBOLOGY_INDUSTRIAL_25_LENGTH_MAX = 0x98;
		public static final int SYMBOLOGY_INDUSTRIAL_25_LENGTH_MIN = 0x97;
		public static final int SYMBOLOGY_INTERLEAVED2OF5_CHECK_DIGIT = 0x3B;
		public static final int SYMBOLOGY_INTERLEAVED2OF5_LENGTH_MAX = 0x3A;
		public static final int SYMBOLOGY_INTERLEAVED2OF5_LENGTH_MIN = 0x39;
		public static final int SYMBOLOGY_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT = 0x3C;
		public static final int SYMBOLOGY_INVERSE_1D = 0x67;
		public static final int SYMBOLOGY_ISBT128_CHECK_TABLE = 0x4D;
		public static final int SYMBOLOGY_ISBT128_CONCATENATION = 0x4C;
		public static final int SYMBOLOGY_ISBT128_CONCATENATION_REDUNDANCY = 0x4E;
		public static final int SYMBOLOGY_ITF14 = 0xAC;
		public static final int SYMBOLOGY_LABEL5 = 0x7F;
		public static final int SYMBOLOGY_MATRIX2OF5_CHECK_DIGIT = 0x52;
		public static final int SYMBOLOGY_MATRIX2OF5_LENGTH_MAX = 0x50;
		public static final int SYMBOLOGY_MATRIX2OF5_LENGTH_MIN = 0x4F;
		public static final int SYMBOLOGY_MATRIX2OF5_SUPPLEMENTAL_REDUNDANCY = 0x51;
		public static final int SYMBOLOGY_MATRIX2OF5_TRANSMIT_CHECK_DIGIT = 0x53;
		public static final int SYMBOLOGY_MICROQR = 0x71;
		public static final int SYMBOLOGY_MSI_CHECK_DIGIT = 0x47;
		public static final int SYMBOLOGY_MSI_CHECK_DIGIT_ALGORITHM = 0x49;
		public static final int SYMBOLOGY_MSI_LENGTH_MAX = 0x46;
		public static final int SYMBOLOGY_MSI_LENGTH_MIN = 0x45;
		public static final int SYMBOLOGY_MSI_TRANSMIT_CHECK_DIGIT = 0x48;
		public static final int SYMBOLOGY_OCR = 0x73;
		public static final int SYMBOLOGY_OCR_B = 0xA3;
		public static final int SYMBOLOGY_PLESSEY = 0x9E;
		public static final int SYMBOLOGY_PLESSEY_CHECK_DIGIT = 0xA1;
		public static final int SYMBOLOGY_PLESSEY_LENGTH_MAX = 0xA0;
		public static final int SYMBOLOGY_PLESSEY_LENGTH_MIN = 0x9F;
		public static final int SYMBOLOGY_QRCODE_INVERSE = 0x5C;
		public static final int SYMBOLOGY_SPECIFIC_INTERCHARACTER = 0x5E;
		public static final int SYMBOLOGY_SPECIFIC_REDUNDANCY_LEVEL = 0x6B;
		public static final int SYMBOLOGY_SPECIFIC_SECURITY = 0x5D;
		public static final int SYMBOLOGY_STANDARD_25 = 0x9A;
		public static final int SYMBOLOGY_STANDARD_25_CHECK_DIGIT = 0x9D;
		public static final int SYMBOLOGY_STANDARD_25_LENGTH_MAX = 0x9C;
		public static final int SYMBOLOGY_STANDARD_25_LENGTH_MIN = 0x9B;
		public static final int SYMBOLOGY_STRAIGHT2OF5 = 0x78;
		public static final int SYMBOLOGY_SUPPLEMENTAL_AIM_ID = 0x2E;
		public static final int SYMBOLOGY_SUPPLEMENTAL_REDUNDANCY = 0x2D;
		public static final int SYMBOLOGY_TELEPEN = 0x7A;
		public static final int SYMBOLOGY_TLCODE39 = 0x76;
		public static final int SYMBOLOGY_TRANSMIT_UK_POST_CHECK_DIGIT = 0x6D;
		public static final int SYMBOLOGY_UPC_COMPOSITE_MODE = 0x69;
		public static final int SYMBOLOGY_UPC_EAN_COMPOSITE = 0x91;
		public static final int SYMBOLOGY_UPU_FICS_POSTAL = 0x68;
		public static final int SYMBOLOGY_USER_SUPPLEMENTAL_1 = 0x6F;
		public static final int SYMBOLOGY_USER_SUPPLEMENTAL_2 = 0x70;
		
		
		
		/**
		 * These 0 and 1 values share numbers with SYMBOLOGY_OPTION_CURRENT_MIN and CURRENT_MAX.
		 * Which meaning applies depends on which group the caller is using.
		 */
		public static final int BARCODE_MODE_OPTION_CURRENT = 0;
		public static final int BARCODE_MODE_OPTION_DEFAULT = 1;
		
		/**
		 * The mode IDs run consecutively from 500 to 561. Parent settings are followed by their
		 * sub-items, for example DECODE_OPTION 511 is followed by its six sub-options 512 to 517.
		 */
		public static final int BARCODE_MODE_PREFIX = 500;
		public static final int BARCODE_MODE_SUFFIX = 501;
		public static final int BARCODE_MODE_SOUND = 502;
		public static final int BARCODE_MODE_TRIGGER = 503;
		public static final int BARCODE_MODE_AIMER = 504;
		public static final int BARCODE_MODE_ILLUMINATION = 505;
		public static final int BARCODE_MODE_DECODE_TIMEOUT = 506;
		public static final int BARCODE_MODE_SAME_SYMBOL_TIMEOUT = 507;
		public static final int BARCODE_MODE_2DPQA = 508;
		public static final int BARCODE_MODE_DECODE_CENTERING_WINDOW = 509;
		/**
		 * The centering window switch (509) and its rectangle (510) have adjacent IDs.
		 */
		public static final int BARCODE_MODE_DECODE_CENTERING_WINDOW_RECT = 510;
		public static final int BARCODE_MODE_DECODE_OPTION = 511;
		public static final int BARCODE_MODE_DECODE_OPTION_PRINTWEIGHT = 512;
		public static final int BARCODE_MODE_DECODE_OPTION_DECODEMODE = 513;
		public static final int BARCODE_MODE_DECODE_OPTION_LINEARRANGE = 514;
		public static final int BARCODE_MODE_DECODE_OPTION_VIDEOREVERSE = 515;
		public static final int BARCODE_MODE_DECODE_OPTION_DECATTEMPTLIMIT = 516;
		public static final int BARCODE_MODE_DECODE_OPTION_SEARCHLIMIT = 517;
		public static final int BARCODE_MODE_EXPOSURE = 518;
		public static final int BARCODE_MODE_EXPOSURE_TYPE = 519;
		/**
		 * EXPOSURE_SETTING (520) is followed by its thirteen sub-settings, 521 through 533. Adding
		 * a new sub-setting here would shift into LIGHTS at 534.
		 */
		public static final int BARCODE_MODE_EXPOSURE_SETTING = 520;
		public static final int BARCODE_MODE_EXPOSURE_SETTING_EXPOSURE = 521;
		public static final int BARCODE_MODE_EXPOSURE_SETTING_MAX = 522;
		public static final int BARCODE_MODE_EXPOSURE_SETTING_TARGETWHITE = 523;
		public static final int BARCODE_MODE_EXPOSURE_SETTING_TARGETWHITEWINDOW = 524;
		public static final int BARCODE_MODE_EXPOSURE_SETTING_IMAGEMUSTCONFORM = 525;
		public static final int BARCODE_MODE_EXPOSURE_SETTING_NUMUPDATES = 526;	
		public static final int BARCODE_MODE_EXPOSURE_SETTING_FRAMERATE = 527;	
		public static final int BARCODE_MODE_EXPOSURE_SETTING_SPECEXCLUSION = 528;	
		public static final int BARCODE_MODE_EXPOSURE_SETTING_SPECSATURATION = 529;
		public static final int BARCODE_MODE_EXPOSURE_SETTING_SPECLIMIT = 530;
		public static final int BARCODE_MODE_EXPOSURE_SETTING_FIXEDEXPOSURE = 531;
		public static final int BARCODE_MODE_EXPOSURE_SETTING_FIXEDGAIN = 532;
		public static final int BARCODE_MODE_EXPOSURE_SETTING_FIXEDFRAMERATE = 533;
		public static final int BARCODE_MODE_LIGHTS = 534;
		public static final int BARCODE_MODE_LIGHTS_TYPE = 535;
		public static final int BARCODE_MODE_OCR = 536;
		public static final int BARCODE_MODE_OCR_FONT = 537;
		public static final int BARCODE_MODE_OCR_TEMPLATE = 538;
		public static final int BARCODE_MODE_OCR_GROUP_G = 539;
		public static final int BARCODE_MODE_OCR_GROUP_H = 540;
		public static final int BARCODE_MODE_OCR_GROUP_CHAR = 541;
		public static final int BARCODE_MODE_HANDED = 542;
		public static final int BARCODE_MODE_PREAMBLE = 543;
		public static final int BARCODE_MODE_POSTAMBLE = 544;
		public static final int BARCODE_MODE_DATA_WEDGE= 545;
		public static final int BARCODE_MODE_USE_TIMEOUT = 546;
		public static final int BARCODE_MODE_DATA_WEDGE_TYPE = 547;
		public static final int BARCODE_MODE_PICKLIST = 548;
		public static final int BARCODE_MODE_IMAGE_CROPPING = 549;
		public static final int BARCODE_MODE_CROP_TO_PIXEL_ADDRESSES = 550;
		public static final int BARCODE_MODE_IMAGE_RESOLUTION = 551;
		public static final int BARCODE_MODE_IMAGE_FILE_FORMAT = 552;
		public static final int BARCODE_MODE_IMAGE_BPP = 553;
		public static final int BARCODE_MODE_IMAGE_CROPPING_PIXCEL_TOP = 554;
		public static final int BARCODE_MODE_IMAGE_CROPPING_PIXCEL_LEFT = 555;
		public static final int BARCODE_MODE_IMAGE_CROPPING_PIXCEL_BOTTOM = 556;
		public static final int BARCODE_MODE_IMAGE_CROPPING_PIXCEL_RIGHT = 557;
		public static final int BARCODE_MODE_IMAGE_FILE_PATH = 558;
		public static final int BARCODE_MODE_IMAGE_CAPTURE_AIMER = 559;
		public static final int BARCODE_MODE_IMAGE_CAPTURE_ILLUMINATION = 560;
		public static final int BARCODE_MODE_ILLUMINATION_LEVEL = 561;
		/**
		 * The numbering jumps from 561 to 570. The values 562 to 569 are not assigned in this
		 * class, and the block then continues to 583.
		 */
		public static final int BARCODE_MODE_DATAWEDGE_INTENT_ACTION = 570;
		public static final int BARCODE_MODE_DATAWEDGE_INTENT_ACTION_CATEGORY = 571;
		public static final int BARCODE_MODE_MULTI_DECODE_MODE = 572;
		public static final int BARCODE_MODE_MULTI_DECODE_BARCODE_TO_READ = 573;
		public static final int BARCODE_MODE_MULTI_DECODE_FULL_READ_MODE = 574;
		public static final int BARCODE_MODE_DATAWEDGE_INTENT_ACTION_EXTRA_NAME = 575;
		/**
		 * Despite its SYMBOLOGY prefix, this value is 576 and sits inside the BARCODE_MODE number
		 * range, between 575 and 577, not among the hex symbology IDs.
		 */
		public static final int SYMBOLOGY_REPLACE_FNC1 = 576;
		public static final int BARCODE_MODE_DATAWEDGE_KEYBOARD_TYPE = 577;
		public static final int BARCODE_MODE_DATAWEDGE_DECODING_TYPE = 578;
		public static final int BARCODE_MODE_TRANSMIT_CODE_ID_CHARACTER = 579;
		public static final int BARCODE_MODE_INTER_CHARACTER_DELAY = 580;
		public static final int BARCODE_MODE_SCAN_INTERVAL_TIME = 581;
		public static final int BARCODE_MODE_NO_READ_MESSAGE = 582;
		public static final int BARCODE_MODE_TURBO = 583;
		
		
		
		/**
		 * These CODE11 options are written in decimal. As hex, 65 to 68 are 0x41 to 0x44, which
		 * fill the gap between CODABAR_NOTIS_EDITING 0x40 and MSI_LENGTH_MIN 0x45, and no other
		 * constant uses them.
		 */
		public static final int SYMBOLOGY_CODE11_LENGTH_MIN = 65;
		public static final int SYMBOLOGY_CODE11_LENGTH_MAX = 66;
		public static final int SYMBOLOGY_CODE11_CHECK_DIGIT = 67;
		public static final int SYMBOLOGY_CODE11_TRANSMIT_CHECK_DIGIT = 68;
		
		//BBAPI_ERROR
		public static final int BBAPI_SUCCESS 	= 0;
		/**
		 * Zero means success and every result code is negative. Codes -1 to -5 are general results
		 * shared by all modules.
		 */
		public static final int BBAPI_FAILED 	= -1;
		public static final int BBAPI_NOT_SUPPORTED = -2;
		public static final int BBAPI_ERROR_CHECKSUM = -3;
		public static final int BBAPI_ERROR_NO_RESPONSE = -4;
		/**
		 * This shares the value -5 with no other result code in the class.
		 */
		public static final int BBAPI_BATTERY_LOW = -5;

		
		// barcode error
		public static final int BBAPI_ERROR_BARCODE_DECODING_TIMEOUT = -6;
		/**
		 * The barcode errors continue the negative sequence at -6 to -8. The BLCONNECTOR errors
		 * below take -9 and -10.
		 */
		public static final int BBAPI_ERROR_BARCODE_USE_TIMEOUT = -7;
		public static final int BBAPI_ERROR_BARCODE_ALREADY_OPENED = -8;

		// blconnector error
		public static final int BBAPI_ERROR_BARCODE_CAMERA_USED = -9;
		/**
		 * -9 and -10 are the last barcode-side error codes here. The MSR error codes reuse the
		 * same numbers.
		 */
		public static final int BBAPI_ERROR_BARCODE_EXCEED_ASCII_CODE = -10;

		//MSR Mode
		public static final int MSR_MODE_READING_TIMEOUT = 0;
		
		//MSR ERROR
		public static final int BBAPI_ERROR_MSR_TIMEOUT = -6;
		/**
		 * The MSR error codes -6 to -10 reuse the numbers of the barcode and BLCONNECTOR errors.
		 * For example, -7 is both BBAPI_ERROR_BARCODE_USE_TIMEOUT and BBAPI_ERROR_MSR_BAD_DATA, so
		 * a result code can only be read correctly when the reporting module is known.
		 * MSR_MODE_READING_TIMEOUT is 0 like BBAPI_SUCCESS, but it is a mode selector, not a
		 * result.
		 */
		public static final int BBAPI_ERROR_MSR_BAD_DATA = -7;
		public static final int BBAPI_ERROR_MSR_NO_DATA = -8;
		public static final int BBAPI_ERROR_MSR_BUSY = -9;
		public static final int BBAPI_ERROR_MSR_COPY_FAULT = -10;

		
		
	}
	
	

}
