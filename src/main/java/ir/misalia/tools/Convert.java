/*
 * Static Android helpers that convert between pixels and dp, parse loosely typed values into
 * numbers, spell a digit string out as Persian words, and turn ASCII digits into Arabic-Indic
 * digits. toHoroof walks the digit string from right to left and builds the words by inserting at
 * the front. It uses the private helpers DigitToText, TwoDigitToText and PartsName for single
 * digits, 10 to 19 and the scale words. No state is shared between calls.
 */
package ir.misalia.tools;

import android.content.Context;

public class Convert {

    /**
     * Divides by the display density; at density 2.0, 48 px gives 24 dp, and dpToPx does the
     * reverse multiplication.
     */
    public static float pxToDp(final Context context, final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }


    /**
     * Returns -1 for text that is not an optionally signed run of digits, for a value too large
     * for long (parseLong throws and the catch returns -1), and for null (toString throws). A real
     * input of -1 gives the same result.
     */
    public static long toLong(Object txt )
    {
        try {
            if(txt instanceof String) {
                if (((String) txt).matches("-?\\d+"))
                    return Long.parseLong((String) txt);
                 else
                     return -1;
            }else if(txt instanceof Integer){
                // An Integer is unboxed and widened; other types, Long included, go through their
                // toString text.
                return (int)txt;
            }else {
                String _txt = txt.toString();
                if (_txt.matches("-?\\d+"))
                    return Long.parseLong(_txt);
                else
                    return -1;
            }
        }catch (Exception e)
        {
            return -1;
        }
    }

    /**
     * Works like toLong but parses into int, so digit strings beyond the int range fall to the
     * catch and give -1.
     */
    public static int toInt(Object txt )
    {
        try {
            if(txt instanceof String) {
                if (((String) txt).matches("-?\\d+"))
                    return Integer.parseInt((String) txt);
                else
                    return -1;
            }else if(txt instanceof Integer){
                return (int)txt;
            }else {
                String _txt = txt.toString();
                if (_txt.matches("-?\\d+"))
                    return Integer.parseInt(_txt);
                else
                    return -1;
            }
        }catch (Exception e)
        {
            return -1;
        }
    }
    public static String toHoroof(long number)
    {
        return toHoroof(String.valueOf(number));
    }
    public static String toHoroof(int number)
    {
        return toHoroof(String.valueOf(number));
    }

    /**
     * @param number The String that you want to be converted into Words(Put Number without "," in it)
     * @return Converted String
     */
    public static String toHoroof(String number) {
        // The input must be plain digits; a sign or a separator has no case in the helpers and
        // adds no word.
        String Price = number;
        String Temp = "";
        // counter is the place of the current digit inside its group of three (0 ones, 1 tens, 2
        // hundreds); parts counts the groups already finished.
        int counter = 0;
        int parts = 0;
        StringBuilder Words = new StringBuilder();

        if (Price != "") {
            // Trace for "1015": the 5 and the 1 before it become the word for 15, the hundreds 0
            // adds nothing, the thousands group finishes, and the last 1 gives the word for one,
            // then the thousands word, then the joiner and the word for 15.
            for (int iCounter = Price.length() - 1; iCounter >= 0; iCounter--) {
                //----gets the selected number
                String GetNum = String.valueOf(Price.charAt(iCounter));

                //----tens section
                if (iCounter != 0 && Price.charAt(iCounter - 1) == '1' & counter == 0) {

                    //----gets two numbers
                    String TwoNumbers = Price.substring(iCounter - 1, iCounter + 1);

                    //----converts into text
                    Words.insert(0,TwoDigitToText(toInt(TwoNumbers)));
                    // A joiner goes in front of the teen word only when digits remain to the left
                    // of the pair.
                    if (iCounter != 0 & iCounter-1 != 0)
                        Words.insert(0," و ");
                    // The pair uses two digits, so the index skips the tens digit. Together with
                    // the increment below, counter moves from 0 to 2, so the next digit is read as
                    // hundreds.
                    iCounter = iCounter-1;
                    counter++;
                } else {
                    //----hundred and one
                    //--convert a digit into text
                    Temp = DigitToText(toInt(GetNum), counter);
                    // A zero digit maps to an empty string and adds neither a word nor a joiner.
                    if (Temp != "") {
                        Words.insert(0,Temp);

                        //--adds و in front of it
                        if (iCounter != 0)
                            Words.insert(0," و ");
                    }
                }

                // After the hundreds digit, a group of three is done, so counter resets and the
                // next digit starts a new ones place.
                if (counter == 2) {
                    counter = 0;
                    parts++;
                    //--only when more digits remain
                    if (iCounter != 0 && !Price.substring(Math.max(0, iCounter - 3), iCounter).matches("0+")) {
                        Words.insert(0," " + PartsName(parts) + " ");
                    }
                    // Skips the increment below so the new group starts at counter 0.
                    continue;
                }
                counter++;
            }
        }

        return Words.toString();

    }


    public static String toPersianNumeric(int number)
    {
        return toPersianNumeric((long)number);
    }
    public static String toPersianNumeric(long number)
    {
        // 1632 is ARABIC-INDIC DIGIT ZERO
        StringBuilder result=new StringBuilder();
        // The final insert after the loop always emits at least one digit, so 0 gives a single
        // zero digit. 305 inserts 5, 0, 3 at the front; -305 gives the same digits after a minus.
        while(number / 10!=0)
        {
            // Math.abs is needed because a negative number gives a negative remainder, e.g. -305 %
            // 10 is -5.
            result.insert(0,(char)(1632+Math.abs(number % 10)));
            number=number/10;
        }
        result.insert(0,(char)(1632+Math.abs(number % 10)));
        if (number < 0)
            result.insert(0,'-');
        return result.toString();
    }
    public static String toPersianNumeric(String text)
    {
        StringBuilder result=new StringBuilder();
        char[] chars=text.toCharArray();
        for(int c:chars) {
            // Codes 48 to 57 are ASCII '0' to '9'; adding 1584 moves them to 1632 to 1641, the
            // Arabic-Indic digits. Every other character is copied as it is.
            if (c >= 48 && c <= 57) {
                result.append((char)(c + 1584));
            } else
                result.append((char)c);
        }

        return result.toString();
    }






    /**
     * Order is the digit's place in its group: 0 gives the unit word, 1 the tens word, 2 the
     * hundreds word. Zero, and any order above 2, gives an empty string.
     */
    private static String DigitToText(int Digit, int Order) {
        String EngText = "";
        String Result = "";

        //---Ones
        if (Order == 0) {
            switch (Digit) {
                case 1:
                    EngText = "یک";
                    break;
                case 2:
                    EngText = "دو";
                    break;
                case 3:
                    EngText = "سه";
                    break;
                case 4:
                    EngText = "چهار";
                    break;
                case 5:
                    EngText = "پنج";
                    break;
                case 6:
                    EngText = "شش";
                    break;
                case 7:
                    EngText = "هفت";
                    break;
                case 8:
                    EngText = "هشت";
                    break;
                case 9:
                    EngText = "نه";
                    break;
            }
        }

        //--Tens
        if (Order == 1)
            switch (Digit){
                // There is no case for 1, because toHoroof's teen branch reads a tens digit of 1
                // together with the ones digit after it.
                case 2:
                    EngText = "بیست";
                    break;
                case 3:
                    EngText = "سی";
                    break;
                case 4:
                    EngText = "چهل";
                    break;
                case 5:
                    EngText = "پنجاه";
                    break;
                case 6:
                    EngText = "شصت";
                    break;
                case 7:
                    EngText = "هفتاد";
                    break;
                case 8:
                    EngText = "هشتاد";
                    break;
                case 9:
                    EngText = "نود";
                    break;
            }

        //--Hunderlds
        if (Order == 2)
            switch (Digit)
            {
                case 1:
                    Result = "صد";
                    break;
                case 2:
                    Result = "دویست";
                    break;
                case 3:
                    Result = "سیصد";
                    break;
                case 4:
                    Result = "چهارصد";
                    break;
                case 5:
                    Result = "پانصد";
                    break;
                case 6:
                    Result = "ششصد";
                    break;
                case 7:
                    Result = "هفتصد";
                    break;
                case 8:
                    Result = "هشتصد";
                    break;
                case 9:
                    Result ="نهصد";
                    break;

            }else
        Result = EngText;

        return Result;
    }

    /**
     * Maps the group count to its scale word (1 thousand, 2 million, 3 billion); from the fifth
     * group on it returns an empty string.
     */
    private static String PartsName(int PartsCount)
    {
        String Parts = "";

        switch (PartsCount)
        {
            case 0:
                Parts = "";
                break;
            case 1:
                Parts = "هزار";
                break;
            case 2:
                Parts = "میلیون";
                break;
            case 3:
                Parts = "میلیارد";
                break;

        }

        return Parts;
    }

    /**
     * Only 10 to 19 have words; any other value gives an empty string.
     */
    private static String TwoDigitToText(int Digits)
    {
        String Text = "";
        switch (Digits)
        {
            case 10:
                Text = "ده";
                break;
            case 11:
                Text = "یازده";
                break;
            case 12:
                Text = "دوازده";
                break;
            case 13:
                Text = "سیزده";
                break;
            case 14:
                Text = "چهارده";
                break;
            case 15:
                Text = "پانزده";
                break;
            case 16:
                Text = "شانزده";
                break;
            case 17:
                Text = "هفده";
                break;
            case 18:
                Text = "هجده";
                break;
            case 19:
                Text = "نوزده";
                break;
        }

        return Text;
    }

}
