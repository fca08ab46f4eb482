/*
 * Turns loosely formatted date strings from the patent interface into Date values, and splits
 * priority strings into a date, a country code and a number. getDate passes the input through
 * formatDateString, which strips separators and rebuilds a dash-separated string. It then checks
 * that string again and parses it with a pattern whose letter widths copy the digit widths.
 * getPriorityInfo splits on whitespace and sends dotted dates through formatStandardDate, which
 * fills in a short year from the application year.
 */
package org.galnedex.patent.net.zhihui.util;

import com.hotent.core.util.DateFormatUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 专利接口解析工具类
 *
 */
public class PatentInterfaceParseUtil {
	
	/**
	 * 将发明日期字符串转为Date类型
	 * <p>支持的日期格式：</p>
	 * <p>日期分割方式为：不分割，-分割，.分割，/分割</p>
	 * <p>日期样式为：</p>
	 * <ul>
	 * <li>YYYY/MM/DD</li><li>YYYY/M/D</li>
	 * <li>YYYY/MMDD</li><li>YYYY/MD</li><li>YYYYMMD</li><li>YYYYMDD</li>
	 * <li>YYYYMMDD</li><li>YYYYMD</li>
	 * <li>YYYY.MM.DD</li><li>YYYY.M.D</li>
	 * <li>YYYY.MMDD</li><li>YYYY.MD</li><li>YYYY.MMD</li><li>YYYY.MDD</li>
	 * <li>YYYY-MM-DD</li><li>YYYY-M-D</li>
	 * <li>YYYY-MMDD</li><li>YYYY-MD</li><li>YYYY-MMD</li><li>YYYY-MDD</li>
	 * </ul>
	 * 
	 * @param dateStr 要转换的字符串
	 * @return 返回对应的Date类型
	 */
	public static Date getDate(String dateStr) {
		// dateStr must not be null. formatString is null for a rejected year or an ambiguous
		// seven-digit input, and empty when the input is not 6 to 8 digits; both still reach
		// isValidDate.
		String formatString=formatDateString(dateStr);
		if(PatentValidationUtil.isValidDate(formatString)){
		
		Pattern pattern = Pattern.compile("(\\d{4})[./-]?(\\d{1,2})[./-]?(\\d{1,2})");
		Matcher matcher = pattern.matcher(formatString);
		StringBuilder format = new StringBuilder();
		StringBuilder date = new StringBuilder();
		if(matcher.matches() && matcher.groupCount() == 3) {
			date.append(matcher.group(1)).append("-").append(matcher.group(2)).append("-").append(matcher.group(3));
			// Each digit becomes a pattern letter so the field widths match the text, e.g.
			// "2020-3-15" is parsed with "yyyy-M-dd".
			format.append(matcher.group(1).replaceAll("\\d", "y")).append("-").
			append(matcher.group(2).replaceAll("\\d", "M")).append("-").
			append(matcher.group(3).replaceAll("\\d", "d"));
			try {
				return DateFormatUtil.parse(date.toString(), format.toString());
			} catch (ParseException e) {
				// A parse failure returns null, the same as input that fails the earlier checks.
				return null;
			}
		}
		}
		return null;
	}
	
	private static String formatDateString (String dateStr) {
		dateStr = dateStr.replaceAll("[./-]", ""); //去掉日期里的分隔符
		
		Pattern pattern = Pattern.compile("\\d{6,8}"); //校验日期是6到8位的数字(如：YYYYMD、YYYYMDD或YYYYMMDD)
		Matcher matcher = pattern.matcher(dateStr);
		
		StringBuilder date = new StringBuilder();
		if(matcher.matches()) {
			// Eight digits are split 4/2/2 without the year check, e.g. "2020/03/15" becomes
			// "2020-03-15".
			if(dateStr.length() == 8) { //YYYYMMDD
				date.append(dateStr.substring(0, 4)).append("-").
				append(dateStr.substring(4, 6)).append("-").
				append(dateStr.substring(6));
			} else { //YYYYMD、YYYYMDD 或 YYYYMMD
				if(!validateYearString(dateStr.substring(0, 4))) {
					return null;
				}
				date.append(dateStr.substring(0, 4)).append("-");
				// Seven digits whose fifth digit is 1 are refused, since "2020115" could be
				// January 15 or November 5. Otherwise the month is one digit: "2020315" gives
				// "2020-3-15", and the six digits "202035" give "2020-3-5".
				if(dateStr.length() == 6 || !"1".equals(dateStr.substring(4, 5))) {
					//6位，或7位且月份首位不为1时，按一位月份处理
					date.append(dateStr.substring(4, 5)).append("-").
					append(dateStr.substring(5));
				} else {
					return null;
				}
			}
		}
		return date.toString();
	}
	
	/**
	 * 有效YYYY年字符串是1600-9999
	 * @param year
	 * @return
	 */
	private static boolean validateYearString (String year) {
		// Four digits whose first two are 16 to 99, so "1599" fails and "1600" passes.
		String regex = "^((1[6-9]|[2-9]\\d)\\d{2})$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(year);
		if(m.matches()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 将优先权号码格式化为优先权日，优先权国家代码，优先权号码三项。
	 * @param priority
	 * @param appYear
	 * @return
	 */
	public static String[] getPriorityInfo(String priority, String appYear){
    	String[] priorityArr = null;
    	// Splitting a trimmed string always yields at least one token, so the array is always
    	// created; a single token leaves all three fields empty.
    	String[] temp = priority.trim().split("\\s+");
    	if(null != temp && temp.length > 0){
    		priorityArr = new String[]{"", "", ""}; 
    		if(temp.length == 2){//只有两个值的，优先权号码格式化成优先权日，国家代码，优先权号码
    			// Two tokens are read as number then date, and the country code is the number's
    			// first two characters. For example, "CN2019100 2019.5.6" gives {"2019.5.6", "CN",
    			// "CN2019100"}, with the date kept as given. substring throws if the first token
    			// is shorter than two characters.
    			priorityArr[0] = temp[1];
    			priorityArr[1] = temp[0].substring(0, 2);
    			priorityArr[2] = temp[0];
    			
    		} else if(temp.length == 3){
    			priorityArr[0] = formatStandardDate(temp[0], appYear);
    			priorityArr[1] = temp[1];
    			priorityArr[2] = temp[2];
    		} else if(temp.length > 3){//多于三项的，组成优先权日，国家代码，优先权号码
    			priorityArr[0] = formatStandardDate(temp[0], appYear);
    			priorityArr[2] = temp[temp.length - 1];
    			// Every token between the date and the last token is joined without spaces into
    			// the country code, which starts as "" so nothing is prefixed.
    			for(int index = 1; index < temp.length - 1; index ++){
        			priorityArr[1] += temp[index].trim();
        		}
    		}
    	}
    	return priorityArr;
    }
    
    private static String formatStandardDate(String dateStr, String nd) {
    	StringBuilder formatString = new StringBuilder();
		// Only dates with exactly three dot-separated parts are converted; anything else yields
		// "".
		if(dateStr.indexOf(".") != -1){
			String[] temp = dateStr.split("\\.");
			if(temp.length == 3){
				if(temp[0].length()<4){
					// A short year borrows leading digits from nd, e.g. "98.3.5" with nd "1999"
					// gives "19980305". nd needs at least 4 minus the year length characters, and
					// a non-numeric month or day throws NumberFormatException.
					formatString.append(nd.substring(0,4-temp[0].length())).append(temp[0]);
				}else{
					formatString.append(temp[0]);
				}
				formatString.append(String.format("%02d", Integer.parseInt(temp[1])));
				formatString.append(String.format("%02d", Integer.parseInt(temp[2])));
			}
		}
		return formatString.toString();
	}
    
}
