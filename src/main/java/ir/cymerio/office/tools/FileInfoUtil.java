/*
 * Formats byte counts as short size labels and maps a file name's extension to a drawable icon
 * resource.
 */
package ir.cymerio.office.tools;

import ir.cymerio.office.R;

public class FileInfoUtil {

    public static String getHumanReadableSize(long size) {
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        double fSize = size;
        // Divides by 1024 until the value is under 1024 or the unit reaches TB: 1536 gives "1.5
        // KB", 5,000,000 gives "4.8 MB", and sizes beyond TB stay in TB with a larger number.
        while (fSize >= 1024 && unit < units.length - 1) {
            unit++;
            fSize /= 1024d;
        }
        // String.format without a Locale uses the default one, so the decimal separator can be a
        // comma.
        return String.format("%.1f %s", fSize, units[unit]);
    }

    public static int getIconRes(String url) {
        String ext = "";
        // The extension is the text after the last dot, lowercased, so "Report.PDF" gives "pdf"; a
        // name with no dot, or one ending in a dot, leaves it empty. url must not be null.
        if (url.contains(".")) {
            int index = url.lastIndexOf(".");
            ext = url.substring(index + 1).toLowerCase();
        }
        switch (ext) {
            case "avi":
            case "flv":
            case "mkv":
            case "mp4":
            case "mov":
            case "mpg":
            case "mpeg":
            case "m4v":
            case "3gp":
            case "wmv":
                return R.drawable.ic_film;
            case "pdf":
                return R.drawable.ic_file_pdf_o;
            case "rtf":
            case "odt":
            case "doc":
            case "docx":
                return R.drawable.ic_file_word_o;
            case "ods":
            case "xlr":
            case "xlsx":
            case "xls":
                return R.drawable.ic_file_excel_o;
            case "ops":
            case "pps":
            case "ppt":
            case "pptx":
                return R.drawable.ic_file_powerpoint_o;
            case "mp3":
            case "wma":
            case "ogg":
            case "wav":
                return R.drawable.ic_audiotrack;
            case "jpeg":
            case "jpg":
            case "png":
            case "gif":
            case "bmp":
            case "tif":
            case "tiff":
                return R.drawable.ic_file_image_o;
            case "rar":
            case "gz":
            case "zip":
            case "7z":
                return R.drawable.ic_file_archive_o;
            case "apk":
                return R.drawable.ic_android;
        }
        // Unknown or empty extensions fall through the switch to this generic icon.
        return R.drawable.ic_file;
    }

}
