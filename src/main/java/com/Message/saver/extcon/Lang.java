/*
 * Holds every user-facing string as a two-element array, one entry per supported language, so
 * callers pick the text by indexing with the current language number kept in CstaticData.CLANG.
 * Index 0 is English and index 1 is Hindi, matching the order of choices offered in LangSetting's
 * dialog. The two methods persist and reload that number through the SharedPreferences returned by
 * CloudConfig.getRms, keeping the static copy in step with the stored value. Call getCntLang early
 * so CLANG reflects the saved choice before any array is indexed.
 */
package com.Message.saver.extcon;

import android.content.Context;

public class Lang {
	/********************START *****************************/
	public static String STAR_startbtn[] = { "START", "प्रारंभ" };
	public static String STAR_ratebtn[] = { "RATE", "मूल्यांकन" };

	/********************MAIN*****************************/
	public static String M_startbtn[] = { "START SERVICE", "सर्विस चालू करें " };
	public static String M_removebtn[] = { "REMOVE SERVICE", "सर्विस बंद करें " };
	public static String M_howtousebtn[] = { "HOW TO USE", "कैसे उपयोग करें " };
	public static String M_startbtn2[] = { "", "" };

	/***************** REMOVE SERVICE ********************/
	public static String RE_tittle[] = { "DEACTIVATE CALL FORWARD SERVICE", "कॉल फॉरवर्ड सेवा बंद करें" };
	public static String RE_removebtn[] = { "DEACTIVATE CALL FORWARD", "फॉरवर्ड सेवा बंद करें" };
	public static String RE_removemsg[] = { "Deactivate call forward service and remove mobile number",
			"कॉल अग्रेषण सेवा बंद करें और नंबर हटाए" };

	/***************** REMOVE SUCCESS ********************/
	public static String REMSUC_tittle[] = { "Call forward service successfully deactivated",
			"कॉल फॉरवर्ड सेवा सफलतापूर्वक बंद कर दी गई है !" };
	public static String REMSUC_msg[] = { "Call forward service successfully deactivated",
			"कॉल फॉरवर्ड सेवा सफलतापूर्वक बंद कर दी गई है !" };

	/***************** ACTIVATE SERVICE ********************/
	public static String ACTSER_tittle[] = { "Enter another number", "नंबर दर्ज करें " };
	public static String ACTSER_Notice[] = { "Notice:", "सूचना:" };
	public static String ACTSER_desc[] = { "Forward all calls", "सभी कॉल फॉरवर्ड करें " };
	public static String ACTSER_edit_box[] = { "Use this number to forward", "सभी कॉल इस नंबर पर फॉरवर्ड करें " };
	public static String ACTSER_edit_box2[] = { "Forward service activated on this number",
			"फॉरवर्ड सेवा इस नंबर पर चालू है" };
	public static String ACTSER_button[] = { "Submit", "सबमिट" };
	/**
	 * Unlike the other arrays, the outer index here is the language and the inner array holds the
	 * two choices, so spinnerS[1][0] is the Hindi label for the first choice and spinnerS[0][1]
	 * the English label for the second.
	 */
	public static final String[][] spinnerS = new String[][] { new String[] { "Non-Jio", "Jio" },
			new String[] { "जिओ का नहीं है", "जिओ का है " } };

	public static String ACTSER_spintittle[] = { "Choose your sim provider", "आपका सिम किस कंपनी का है " };
	public static String ACTSER_exitHint[] = { "Please enter number", "नंबर दर्ज करें " };

	/***************** ACTIVATE SUCCESS ********************/
	public static String ASEC_congrate[] = { "Congratulation", "बधाई" };
	public static String ASEC_congratesummey[] = { "Your call forward service successfully activated",
			"आपका कॉल फॉरवर्ड सेवा सफलतापूर्वक चालू कर दिया गया है " };
	public static String ASEC_congratemsg[] = { "Now all call will be forwarded on this number",
			"अब से आप सभी कॉल इस नंबर पर सुन पाएंगे " };

	/***************** PRIVACY POLICY ********************/
	public static String PRI_tittle[] = { "Privacy Policy", "गोपनीयता नीति" };

	/***************** HOW TO USE ********************/
	public static String How_text[] = {
			"** To Activate Call Forwarding **\n\n" + "1: Start app \n" + "2: Go to 'Start Service'\n"
					+ "3: Choose sim provider\n"
					+ "4: Enter the number that you want to forward your all calls\n" + "5: Done",
			"**कॉल किसी और नंबर पे सुनने के लिए **\n\n" + "1: ऐप खोले \n"
					+ "2: सेवा चालू करें का बटन दबाये \n" + "3: आपका सिम जिस कंपनी का है उसे चुने \n"
					+ "4: जिस नंबर पर कॉल सुन्ना है वो नंबर दर्ज करें \n" + "5: Done" };

	/***************** LANGUAGE TEXT********************/
	public static final String setting_language[] = { "Language Prefernce", "भाषा चुने" };

	/**
	 * Writes the number with apply(), which updates the in-memory preferences at once and saves to
	 * disk in the background, then sets CLANG so later lookups switch language without rereading
	 * storage. The value is not range-checked.
	 */
	public static void setCntLang(Context context, int no) {
		CloudConfig.getRms(context).edit().putInt(RmsAndJKey.CURRENT_LANG, no).apply();
		CstaticData.CLANG = no;
	}

	/**
	 * Falls back to 0, English, when nothing has been stored yet, and overwrites CLANG with
	 * whatever is found, so a stale static value is replaced.
	 */
	public static int getCntLang(Context context) {
		CstaticData.CLANG = CloudConfig.getRms(context).getInt(RmsAndJKey.CURRENT_LANG, 0);
		return CstaticData.CLANG;
	}
}
