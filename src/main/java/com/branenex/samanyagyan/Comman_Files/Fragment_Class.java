/*
 * Holds one lesson row as read by Fragment_Adapter: a name, an image resource name, a description
 * and a percentage kept as text, which the adapter parses as an integer.
 */
package com.branenex.samanyagyan.Comman_Files;

public class Fragment_Class
{
    public int Id;
    public String Lesson_Name;
    public String Lesson_Image;
    public String Lesson_Des;
    public String Percentage;
    public String ColorCode;

    public Fragment_Class(int id, String lesson_Name, String lesson_Image, String lesson_Des, String percentage, String colorCode) {
        Id = id;
        Lesson_Name = lesson_Name;
        Lesson_Image = lesson_Image;
        Lesson_Des = lesson_Des;
        Percentage = percentage;
        ColorCode = colorCode;
    }
    /**
     * Same as the first constructor except that Id keeps its default 0.
     */
    public Fragment_Class(String lesson_Name, String lesson_Image, String lesson_Des, String percentage, String colorCode) {
        Lesson_Name = lesson_Name;
        Lesson_Image = lesson_Image;
        Lesson_Des = lesson_Des;
        Percentage = percentage;
        ColorCode = colorCode;
    }
}
