/*
 * Creates and seeds a local SQLite database through Android's SQLiteOpenHelper, and provides
 * methods that read and change it. The first time a database is requested on a missing file,
 * onCreate builds the Lesson, Simple_Paper and Record tables and fills the first two with thirty
 * rows each. The update methods each change progress columns of one row chosen by id, and
 * AddRecord appends a result row. The two getters turn every row of Lesson or Simple_Paper into a
 * Fragment_Class, whose fifth value is percentage or yes_no respectively.
 */
package com.branenex.samanyagyan.Database_Folder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.branenex.samanyagyan.Comman_Files.Fragment_Class;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for the "ColorDatabase" file: two seeded tables, Lesson and Simple_Paper, and a Record
 * table of OMR results with its update and insert methods.
 */
public class ColorDatabaseHandler extends SQLiteOpenHelper {

    /**
     * Name of the database file the helper opens; a different name would make the helper create
     * and seed a separate file instead of reusing the existing one.
     */
    public static final String DATABASE = "ColorDatabase";
    public static final String TABLE_LESSON = "Lesson";
    /**
     * Primary key column used by all three tables; the update methods build their WHERE clause
     * from this same constant, so it must match the created schema.
     */
    private static final String Id = "id";
    public static final String TABLE_SIMPLE_PAPER = "Simple_Paper";
    public static final String TABLE_RECORD = "Record";

    public ColorDatabaseHandler(Context context) {
        // Version 1 goes to SQLiteOpenHelper; on a file that already exists, a higher number here
        // makes the framework call onUpgrade instead of onCreate.
        super(context, DATABASE, null, 1);
    }

    /**
     * Called by SQLiteOpenHelper only when the file does not exist yet, inside the transaction the
     * helper opens for it, so the tables and all sixty seeded rows are committed together.
     */
    @Override
    public void onCreate(SQLiteDatabase DB) {

        //Create a Basic Table For Lesson
        String CREATE_TABLE = "CREATE TABLE " + TABLE_LESSON + " ("
                + Id + " INTEGER PRIMARY KEY, "
                + "lesson_name TEXT, "
                + "lesson_image TEXT, "
                + "lesson_des TEXT, "
                + "percentage TEXT, "
                + "color_code TEXT)";
        // The column order here fixes the cursor indices in GetAllLesson: 0 id, 1 lesson_name, 2
        // lesson_image, 3 lesson_des, 4 percentage, 5 color_code.
        DB.execSQL(CREATE_TABLE);

        //Create a Basic for Simple Paper
        CREATE_TABLE = "CREATE TABLE " + TABLE_SIMPLE_PAPER + " ("
                + Id + " INTEGER PRIMARY KEY, "
                + "lesson_name TEXT, "
                + "lesson_image TEXT, "
                + "lesson_des TEXT, "
                + "yes_no TEXT, "
                + "color_code TEXT)";
        // Same layout as Lesson except that column 4 is yes_no, which GetSimplePaper reads through
        // the same positional indices.
        DB.execSQL(CREATE_TABLE);

        //Create a Table For OMR Result Record
        DB.execSQL("CREATE TABLE " + TABLE_RECORD + " (" + Id + " INTEGER PRIMARY KEY, "
                + "correct_answer INTEGER, in_correct_answer INTEGER, skip_answer INTEGER, time INTEGER)");

        //Add All Information In Basic Table
        AddDatabase(DB);
    }

    @Override
    public void onUpgrade(SQLiteDatabase DB, int Old_Version, int New_Version) {
        onCreate(DB);
    }

    //All Lesson
    private void AddDatabase(SQLiteDatabase DB) {

        //Lesson Add=============================================================================================================================
        AllLessonInitialize(DB, new Fragment_Class(1, "लेसन 1", "img13", "शहीद भगत सिंह, चन्द्र शेखर आजाद , ठाकुर रोशन सिंह", "0", "#FAE6A1"));
        // Every seeded lesson starts with percentage "0". The leading number passed to
        // Fragment_Class is not written by AllLessonInitialize, so each stored id is the one
        // SQLite assigns to an INTEGER PRIMARY KEY; on the new empty table that follows call
        // order, so the first call got 1, this one 2, and so on to 30.
        AllLessonInitialize(DB, new Fragment_Class(2, "लेसन 2", "img13", "बाल गंगाधर तिलक, महात्मा गाँधी", "0", "#FF4081"));
        AllLessonInitialize(DB, new Fragment_Class(3, "लेसन 3", "img13", "चरखा, रंग, धारिया", "0", "#303F9F"));
        AllLessonInitialize(DB, new Fragment_Class(4, "लेसन 4", "img13", "सेल्युलर जेल, साबरमती जेल , इंदिरा जेल, मलाका जेल", "0", "#f7132d"));
        AllLessonInitialize(DB, new Fragment_Class(5, "लेसन 5", "img13", "मदनमोहन मालवीय, मेजर जनरल राजिंदर सिंह", "0", "#5469e1"));
        AllLessonInitialize(DB, new Fragment_Class(6, "लेसन 6", "img13", "डॉ. अब्दुल कलाम आजाद , जवाहरलाल नहेरु, सरदार पटेल", "0", "#e47e10"));
        AllLessonInitialize(DB, new Fragment_Class(7, "लेसन 7", "img13", "कलाकृतियों और कलाकृतियां", "0", "#bada55"));
        AllLessonInitialize(DB, new Fragment_Class(8, "लेसन 8", "img13", "नोबेल पुरस्कार विजेता", "0", "#ff5252"));
        AllLessonInitialize(DB, new Fragment_Class(9, "लेसन 9", "img13", "अकबर, बाबर, हुमायु, शाहजहा", "0", "#ff8a80"));
        AllLessonInitialize(DB, new Fragment_Class(10, "लेसन 10", "img13", "रामानंद, प्रेमानंद, सुखानंद , अनंतानंद", "0", "#ff4081"));
        AllLessonInitialize(DB, new Fragment_Class(11, "लेसन 11", "img13", "चन्द्रगुप्त विक्रमादित्य, अशोक सम्राट, हरिवंशराय, चन्द्रगुप्त मौर्य", "0", "#ab47bc"));
        AllLessonInitialize(DB, new Fragment_Class(12, "लेसन 12", "img13", "नागार्जुन, तानसेन, भीमसेन, प्रेमचंद", "0", "#651fff"));
        AllLessonInitialize(DB, new Fragment_Class(13, "लेसन 13", "img13", "नडियाद, पोरबन्दर, आणंद, आनंदपुर", "0", "#8c9eff"));
        AllLessonInitialize(DB, new Fragment_Class(14, "लेसन 14", "img13", "राणा उदयसिह, राणा कुंभा, राणा प्रताप, राणा हम्मीर", "0", "#00bcd4"));
        AllLessonInitialize(DB, new Fragment_Class(15, "लेसन 15", "img13", "चंपारण, नमक, बारडोली, खेडा", "0", "#00897b"));
        AllLessonInitialize(DB, new Fragment_Class(16, "लेसन 16", "img13", "एकेलेजांडर, वास्को दी गामा, कोलम्बस, सेंट जेवियर्स", "0", "#43a047"));
        AllLessonInitialize(DB, new Fragment_Class(17, "लेसन 17", "img13", "सेगाँव, महात्मा सेवा, सेवा भवन, गाँधी सेवा", "0", "#c0ca33"));
        AllLessonInitialize(DB, new Fragment_Class(18, "लेसन 18", "img13", "रबीन्द्रनाथ टागोर, चन्द्रशेखर वे\u0919\u094dकट रामन्, कैलाश सत्यार्थी, सुब्रह्मण्यन् चन्द्रशेखर", "0", "#f57f17"));
        AllLessonInitialize(DB, new Fragment_Class(19, "लेसन 19", "img13", "मोतीलाल नहेरु, लालबहादुर शास्त्री", "0", "#ffa000"));
        AllLessonInitialize(DB, new Fragment_Class(20, "लेसन 20", "img13", "गूफी, छोटा भीम, टॉम & जेरी, डोरेमोन", "0", "#f4511e"));
        AllLessonInitialize(DB, new Fragment_Class(21, "लेसन 21", "img13", "सोनू निगम, हिमेश रेशमिया , मिका सिंह , यो यो हनी सिंह", "0", "#ab47bc"));
        AllLessonInitialize(DB, new Fragment_Class(22, "लेसन 22", "img13", "मल्लिका, सितारा देवी, गुलाबो, रागिनी देवी", "0", "#ff4081"));
        AllLessonInitialize(DB, new Fragment_Class(23, "लेसन 23", "img13", "माधुरी दीक्षित, ऐश्वर्या राय, करीना, करिश्मा ", "0", "#ff8a80"));
        AllLessonInitialize(DB, new Fragment_Class(24, "लेसन 24", "img13", "जाट जतिन, कथक, ओडिसी, मणिपूरी", "0", "#ff5252"));
        AllLessonInitialize(DB, new Fragment_Class(25, "लेसन 25", "img13", "सत्यजीत राय, हरिवंश राय, बर्मन, सरोजी", "0", "#bada55"));
        AllLessonInitialize(DB, new Fragment_Class(26, "लेसन 26", "img13", "बादशाह अकबर, बहादुर शाह जफर, हुमायु, शाहजहा", "0", "#e47e10"));
        AllLessonInitialize(DB, new Fragment_Class(27, "लेसन 27", "img13", "तमिलनाडु, पंजाब, हरियाणा, ओरिस्सा", "0", "#5469e1"));
        AllLessonInitialize(DB, new Fragment_Class(28, "लेसन 28", "img13", "राजा जयसिंह, सवाई मानसिंह, मु\u095aल सम्राट, मीणा राजा एम्बर", "0", "#303F9F"));
        AllLessonInitialize(DB, new Fragment_Class(29, "लेसन 29", "img13", "महाराष्ट्र, मध्य प्रदेश, तमिलनाडू, गुजरात", "0", "#FF4081"));
        AllLessonInitialize(DB, new Fragment_Class(30, "लेसन 30", "img13", "पाकिस्तान, श्रीलंका, भारत, ऑस्ट्रेलिया", "0", "#FAE6A1"));


        //Simple Paper================================================================================================================================================
        SetSimplePaperInitialize(DB, new Fragment_Class(1, "लेसन 1", "img13", "अमृतसर, बनारस, आगरा, इंदोर", "0", "#FAE6A1"));
        // Simple_Paper is seeded in the same way, getting ids 1 to 30 in call order with "0" in
        // yes_no; these ids are numbered separately from the Lesson ids even though the lesson
        // names repeat.
        SetSimplePaperInitialize(DB, new Fragment_Class(2, "लेसन 2", "img13", "भगवान श्री कृष्ण, भगवान राम, महावीर स्वामी, भगवान स्वामीनारायण", "0", "#ff4081"));
        SetSimplePaperInitialize(DB, new Fragment_Class(3, "लेसन 3", "img13", "ह्वेन सांग, होन-मंग, बांग-हिउएनत्से, फ\u093cाहियान", "0", "#ab47bc"));
        SetSimplePaperInitialize(DB, new Fragment_Class(4, "लेसन 4", "img13", "चोला, गुप्त, चालुक्य , मौर्य", "0", "#651fff"));
        SetSimplePaperInitialize(DB, new Fragment_Class(5, "लेसन 5", "img13", "अमीर खुसरो, बुल्ले शाह, मिर्ज\u093cा ग\u093cालिब, अलाउद्दीन खिलजी", "0", "#8c9eff"));
        SetSimplePaperInitialize(DB, new Fragment_Class(6, "लेसन 6", "img13", "सिकंदर, हिटलर टोली , बाबर, नादिर शाह", "0", "#00bcd4"));
        SetSimplePaperInitialize(DB, new Fragment_Class(7, "लेसन 7", "img13", "मोहम्मद बिन तुगलक, सिराज-उ\u095c-दौला, आमिर खुसरो, अलाउदीन खिजली", "0", "#00897b"));
        SetSimplePaperInitialize(DB, new Fragment_Class(8, "लेसन 8", "img13", "टीपू सुल्तान, राजा राय, हैदर अली, तात्या टोपे", "0", "#43a047"));
        SetSimplePaperInitialize(DB, new Fragment_Class(9, "लेसन 9", "img13", "लक्ष्मण सेन, टीपू सुलतान, हर्षवर्धन , बादशाह अकबर", "0", "#c0ca33"));
        SetSimplePaperInitialize(DB, new Fragment_Class(10, "लेसन 10", "img13", "गुप्त, सतयुग, शाहजह युग, आदियुग", "0", "#f57f17"));
        SetSimplePaperInitialize(DB, new Fragment_Class(11, "लेसन 11", "img13", "नागपुर, ग्वालियर, उज्जैन,  भोपाल", "0", "#ffa000"));
        SetSimplePaperInitialize(DB, new Fragment_Class(12, "लेसन 12", "img13", "शालीमार बा\u095a, लाल क\u093cिला , आगरा किला , दाहोद", "0", "#f4511e"));
        SetSimplePaperInitialize(DB, new Fragment_Class(13, "लेसन 13", "img13", "अनारकली, शाह जहाँ, मरियम उज\u093c\u2011ज\u093cमानी, बहादुर शाह जफर", "0", "#ab47bc"));
        SetSimplePaperInitialize(DB, new Fragment_Class(14, "लेसन 14", "img13", "शिवाजी, अलाउद्दीन खिलजी, अकबर, औरंगजेब", "0", "#ff4081"));
        SetSimplePaperInitialize(DB, new Fragment_Class(15, "लेसन 15", "img13", "राणी पद्मिनी, रानी लक्ष्मीबाई, रानी विक्टोरिया, बेगम हजरत महल", "0", "#ff8a80"));
        SetSimplePaperInitialize(DB, new Fragment_Class(16, "लेसन 16", "img13", "ह्यूरोज\u093c, तात्या टोपे, हेदरअली, जहांगीर", "0", "#bada55"));
        SetSimplePaperInitialize(DB, new Fragment_Class(17, "लेसन 17", "img13", "मैसूर, बारडोली, कटक, चंद्रपुर", "0", "#e47e10"));
        SetSimplePaperInitialize(DB, new Fragment_Class(18, "लेसन 18", "img13", "रूस और \u095e्रांस, भारत और पाकिस्तान, \u095e्रांस और जर्मनी", "0", "#5469e1"));
        SetSimplePaperInitialize(DB, new Fragment_Class(19, "लेसन 19", "img13", "आंध्र प्रदेश, जारखंड, छतीसग\u095d, उतर प्रदेश", "0", "#303F9F"));
        SetSimplePaperInitialize(DB, new Fragment_Class(20, "लेसन 20", "img13", "कंडला, विशाखापट्टनम, मुंबई , कोचीन", "0", "#FF4081"));
        SetSimplePaperInitialize(DB, new Fragment_Class(21, "लेसन 21", "img13", "ब्राह्मी लिपि, खरोष्ठी लिपि, सुमेरी लिपि, रोमन लिपि", "0", "#FAE6A1"));
        SetSimplePaperInitialize(DB, new Fragment_Class(22, "लेसन 22", "img13", "अरस्तू, चाणक्य, पाणिनि, पतंजलि", "0", "#FAE6A1"));
        SetSimplePaperInitialize(DB, new Fragment_Class(23, "लेसन 23", "img13", "हर्षवर्धन, चन्द्रगुप्त मौर्य , यशवर्धन, समुद्रगुप्त", "0", "#303F9F"));
        SetSimplePaperInitialize(DB, new Fragment_Class(24, "लेसन 24", "img13", "हरियाणा, बिहार, पंजाब, उतर प्रदेश", "0", "#303F9F"));
        SetSimplePaperInitialize(DB, new Fragment_Class(25, "लेसन 25", "img13", "दीनार, मोहर, कोरी , सुवर्ण", "0", "#f7132d"));
        SetSimplePaperInitialize(DB, new Fragment_Class(26, "लेसन 26", "img13", "पानी में, जमीन पे, हवा में , पाताड में", "0", "#5469e1"));
        SetSimplePaperInitialize(DB, new Fragment_Class(27, "लेसन 27", "img13", "टोपरा, गिरनार, मथूरा, अयोध्या", "0", "#e47e10"));
        SetSimplePaperInitialize(DB, new Fragment_Class(28, "लेसन 28", "img13", "रॉबर्ट हुक, वोल्टायर, हवेन सांग, चार्ली चैप्लिन", "0", "#bada55"));
        SetSimplePaperInitialize(DB, new Fragment_Class(29, "लेसन 29", "img13", "करूणावकि, तिष्यरक्षिता, शुभाद्रंगी, मंदाकिनी", "0", "#ff8a80"));
        SetSimplePaperInitialize(DB, new Fragment_Class(30, "लेसन 30", "img13", "आरनिथोलॉजी, खगोलशास्त्री, एंथ्रोपोलॉजी, सौरालॉजी", "0", "#ff4081"));
    }

    /**
     * Copies one Fragment_Class into a Simple_Paper row. The object's Percentage field supplies
     * the yes_no column, because that is the fifth value this code carries for either table. The
     * id is left out, so SQLite assigns it.
     */
    void SetSimplePaperInitialize(SQLiteDatabase DB, Fragment_Class fragmentClass) {

        //Set Values....
        ContentValues Values = new ContentValues();
        Values.put("lesson_name", fragmentClass.Lesson_Name);
        Values.put("lesson_image", fragmentClass.Lesson_Image);
        Values.put("lesson_des", fragmentClass.Lesson_Des);
        Values.put("yes_no", fragmentClass.Percentage);
        Values.put("color_code", fragmentClass.ColorCode);

        //Insert All Value In Database.....
        DB.insert(TABLE_SIMPLE_PAPER, null, Values);
    }

    /**
     * Inserts one Lesson row from the object's name, image, description, percentage and colour
     * fields, leaving out the id so that SQLite assigns it in insertion order.
     */
    void AllLessonInitialize(SQLiteDatabase DB, Fragment_Class fragmentClass) {

        //Set Values....
        ContentValues Values = new ContentValues();
        Values.put("lesson_name", fragmentClass.Lesson_Name);
        Values.put("lesson_image", fragmentClass.Lesson_Image);
        Values.put("lesson_des", fragmentClass.Lesson_Des);
        Values.put("percentage", fragmentClass.Percentage);
        Values.put("color_code", fragmentClass.ColorCode);

        //Insert All Value In Database.....
        DB.insert(TABLE_LESSON, null, Values);
    }

    /**
     * Overwrites correct_answer and in_correct_answer of the Record row with the given id, and
     * leaves skip_answer and time unchanged. If no row has that id, update changes zero rows and
     * inserts nothing, so the row must already exist, for example from AddRecord.
     */
    public void UpdateRecord(int id, int value, int In_Correct_Answer) {

        SQLiteDatabase DB = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("correct_answer", value);
        cv.put("in_correct_answer", In_Correct_Answer);

        // The id is joined into the WHERE clause as a quoted literal; for id 4 the clause reads id
        // ='4'. The null argument means no bound parameters are used.
        DB.update(TABLE_RECORD , cv, Id + " ='" + id + "'", null);
    }

    /**
     * Appends one result row holding all four counts. The id is left to SQLite, and nothing shown
     * here deletes rows, so on a new table successive calls get ids 1, 2, 3 and so on.
     */
    public void AddRecord(int Correct_Answer, int In_Correct_Answer, int Skip_Answer, int Time) {

        SQLiteDatabase DB = this.getWritableDatabase();

        ContentValues Values = new ContentValues();
        Values.put("correct_answer", Correct_Answer);
        Values.put("in_correct_answer", In_Correct_Answer);
        Values.put("skip_answer", Skip_Answer);
        Values.put("time", Time);

        DB.insert(TABLE_RECORD, null, Values);
    }

    /**
     * Sets the percentage of one Lesson row. The int goes into a TEXT column, so SQLite stores it
     * as text and GetAllLesson reads it back as a string: UpdatePercentage(3, 80) makes lesson id
     * 3 return "80". Seeded ids run from 1 to 30, and any other id changes no row.
     */
    public void UpdatePercentage(int id, int value) {

        SQLiteDatabase DB = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("percentage", value);

        DB.update(TABLE_LESSON, cv, Id + " ='" + id + "'", null);
    }

    /**
     * Follows the same pattern for the yes_no column of Simple_Paper. The int is stored as text,
     * so UpdateComplete(5, 1) makes row 5 read back "1" in the fifth constructor slot of
     * GetSimplePaper.
     */
    public void UpdateComplete(int id, int value) {

        SQLiteDatabase DB = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("yes_no", value);

        DB.update(TABLE_SIMPLE_PAPER, cv, Id + " ='" + id + "'", null);
    }

    /**
     * Builds one Fragment_Class per Lesson row in the order SELECT * returns them. Columns are
     * passed by position, so the argument order depends on the column order fixed in onCreate.
     */
    public List<Fragment_Class> GetAllLesson() {
        List<Fragment_Class> fragmentClassList = new ArrayList<>();
        // Reads also go through getWritableDatabase; if the file does not exist yet, this call is
        // what creates and seeds it through onCreate.
        SQLiteDatabase DB = this.getWritableDatabase();
        String SelectQuery = "SELECT * FROM " + TABLE_LESSON;

        Cursor cursor = DB.rawQuery(SelectQuery, null);

        // On an empty table moveToFirst returns false, so the loop is skipped and an empty list,
        // not null, is returned.
        if (cursor.moveToFirst()) {
            do {
                fragmentClassList.add(
                        new Fragment_Class(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                                cursor.getString(3), cursor.getString(4), cursor.getString(5)));

            } while (cursor.moveToNext());
        }
        // Every value has already been copied into the list, so the list stays usable after the
        // cursor is closed.
        cursor.close();
        return fragmentClassList;
    }

    /**
     * Mirrors GetAllLesson for Simple_Paper. Column 4 here is yes_no, so each object carries the
     * completion value where a lesson object carries its percentage.
     */
    public List<Fragment_Class> GetSimplePaper() {
        List<Fragment_Class> simple_Paper = new ArrayList<>();

        SQLiteDatabase DB = this.getWritableDatabase();

        String SelectQuery = "SELECT * FROM " + TABLE_SIMPLE_PAPER;

        Cursor cursor = DB.rawQuery(SelectQuery, null);

        // An empty table gives an empty list here as well, because moveToFirst returns false and
        // no object is built.
        if (cursor.moveToFirst()) {
            do {
                simple_Paper.add(new Fragment_Class(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));

            } while (cursor.moveToNext());
        }
        // The cursor is closed only after the loop has read every row into the list that is
        // returned.
        cursor.close();
        return simple_Paper;
    }
}
