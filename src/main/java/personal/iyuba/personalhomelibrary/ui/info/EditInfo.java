/*
 * Holds the profile fields being edited and turns them into the request strings and Parcel form
 * that the profile screen needs. The screen sets birthday and province through the setters, which
 * validate or derive the values, and writes the other fields directly. buildKeyValuePair produces
 * a comma-joined list of field names and a matching comma-joined value string. The Parcelable part
 * lets the whole object travel back to the caller inside a result Intent.
 */
package personal.iyuba.personalhomelibrary.ui.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.zaldenix.module.toolbox.EnDecodeUtils;

import timber.log.Timber;

public class EditInfo implements Parcelable {
    public String gender = "";
    public String userName = "";

    String province = "";
    String identity = "";
    String education = "";
    String school = "";
    String birthdayInfo = "";

    int birthYear;
    int birthMonth;
    int birthDay;

    private static final String SPACE = " ";
    private static final String SLASH = "-";
    private static final String COMMA = ",";

    /**
     * Parses a "year-month-day" string through checkBirthdayInfo. If it is accepted, the string is
     * stored exactly as passed, including any surrounding whitespace, and the three numbers are
     * copied into the int fields. If it is rejected, only an error is logged and every birth field
     * keeps its previous value.
     */
    public void setBirthDayInfo(String dateStr) {
        Pair<Boolean, YMD> check = checkBirthdayInfo(dateStr);
        if (check.first) {
            this.birthdayInfo = dateStr;
            this.birthYear = check.second.year;
            this.birthMonth = check.second.month;
            this.birthDay = check.second.day;
        } else {
            Timber.e("error birthday format!");
        }
    }

    /**
     * Rebuilds birthdayInfo from the numbers without zero padding, so 1990, 5, 20 becomes
     * "1990-5-20". If checkYMD rejects the numbers, nothing changes.
     */
    public void setBirthDay(int year, int month, int day) {
        if (checkYMD(year, month, day)) {
            this.birthYear = year;
            this.birthMonth = month;
            this.birthDay = day;
            this.birthdayInfo = String.valueOf(year) + "-" + month + "-" + day;
        } else {
            Timber.e("YMD info error!");
        }
    }

    /**
     * Keeps only the text before the first space, so "广东 深圳" gives "广东"; a location with no space
     * is kept whole. A null location throws NullPointerException on contains().
     */
    public void setProvinceFromLocation(String location) {
        if (location.contains(SPACE)) {
            int  endIndex = location.indexOf(SPACE);
            this.province = location.substring(0, endIndex);
        } else {
            this.province = location;
        }
    }

    /**
     * The key lists the server field names in a fixed order, and the value fills them in that
     * order. The four free-text fields go through EnDecodeUtils.encode before they are joined.
     * Gender and the birth numbers are appended as they are, and userName is appended last, after
     * school.
     */
    public Pair<String, String> buildKeyValuePair() {
        String key = "gender" + COMMA +
                        "birthyear" + COMMA +
                        "birthmonth" + COMMA +
                        "birthday" + COMMA +
                        "resideprovince" + COMMA +
                        "occupation" + COMMA +
                        "education" + COMMA +
                        "graduateschool";

        StringBuilder value = new StringBuilder();
        value.append(gender).append(COMMA)
                .append(birthYear).append(COMMA)
                .append(birthMonth).append(COMMA)
                .append(birthDay).append(COMMA)
                .append(EnDecodeUtils.encode(province)).append(COMMA)
                .append(EnDecodeUtils.encode(identity)).append(COMMA)
                .append(EnDecodeUtils.encode(education)).append(COMMA)
                .append(EnDecodeUtils.encode(school)).append(COMMA)
                .append(userName);

        return new Pair<>(key, value.toString());
    }

    /**
     * Expects "year-month-day" with ASCII hyphens, e.g. " 1990-05-20 " is trimmed and parsed to
     * 1990, 5, 20. Any count of parts other than three is rejected. A non-numeric part is
     * rejected, and a null string throws NullPointerException.
     */
    private Pair<Boolean, YMD> checkBirthdayInfo(String dateStr) {
        dateStr = dateStr.trim();

        // String.split drops trailing empty parts, so "1990-05-" yields two parts and is rejected
        // by the length check below.
        String[] arr = dateStr.split(SLASH);
        if (arr.length != 3) {
            return new Pair<>(false, null);
        }

        int year;
        int month;
        int day;
        try {
            year = Integer.parseInt(arr[0]);
            month = Integer.parseInt(arr[1]);
            day = Integer.parseInt(arr[2]);
        } catch (NumberFormatException e) {
            return new Pair<>(false, null);
        }

        return checkYMD(year, month, day) ?
                new Pair<>(true, new YMD(year, month, day)) :
                new Pair<>(false, null);
    }

    /**
     * Checks the ranges only: the year must be 1800 to 9999, the month 1 to 12 and the day 1 to
     * 31, whatever the month. A day of 31 in February therefore passes.
     */
    private boolean checkYMD(int year, int month, int day) {
        return year >= 1800 && year <= 9999 &&
                month >= 1 && month <= 12 &&
                day >= 1 && day <= 31;
    }

    public EditInfo() {
    }

    /**
     * The read order must match writeToParcel field for field: gender, the three birth ints,
     * province, identity, education, school, birthdayInfo, userName. Reordering either side shifts
     * every later value.
     */
    protected EditInfo(Parcel in) {
        gender = in.readString();
        birthYear = in.readInt();
        birthMonth = in.readInt();
        birthDay = in.readInt();
        province = in.readString();
        identity = in.readString();
        education = in.readString();
        school = in.readString();
        birthdayInfo = in.readString();
        userName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gender);
        dest.writeInt(birthYear);
        dest.writeInt(birthMonth);
        dest.writeInt(birthDay);
        dest.writeString(province);
        dest.writeString(identity);
        dest.writeString(education);
        dest.writeString(school);
        dest.writeString(birthdayInfo);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild EditInfo from a Parcel, for example when the caller reads the
     * "edit_info" extra.
     */
    public static final Creator<EditInfo> CREATOR = new Creator<EditInfo>() {
        @Override
        public EditInfo createFromParcel(Parcel in) {
            return new EditInfo(in);
        }

        @Override
        public EditInfo[] newArray(int size) {
            return new EditInfo[size];
        }
    };

    /**
     * Carries the three numbers parsed by checkBirthdayInfo back to setBirthDayInfo.
     */
    private static class YMD {
        int year;
        int month;
        int day;

        YMD(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }
}
