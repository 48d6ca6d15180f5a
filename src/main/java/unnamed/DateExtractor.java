/*
 * Pulls dates out of a list of text lines and picks a start date and an end date from them.
 * findDateMatches normalizes the text, turns look-alike letters into digits and runs five patterns
 * through collectMatches, which validates each hit and drops hits that overlap earlier ones.
 * extractDateResult looks in each line for the earliest start and end markers and takes the dates
 * on either side of them. It can also fall back to the next line through nextDateText, and it
 * rejects start dates judged future by isFutureDate. Without any marker-based date, it falls back
 * to the first and last distinct full dates across all lines.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字列から日付を抽出するユーティリティ
 */
public abstract class DateExtractor {
	/**
	 * Searched in the half-width, upper-cased form of each line; the lowest index found over all
	 * entries is taken as the line's start marker position.
	 */
	public static final String[] startMarkers = {
		"", "",
		"", "", "", "",
		"", "", "", "", "", "", ""
	};
	/**
	 * Same role as startMarkers for the end marker: the earliest occurrence of any entry wins.
	 */
	public static final String[] endMarkers = {
		"", "",
		"", "", "",
		"", "", "", "",
		"", "", "",
		"", "", "", "",
		"", "", "", "",
		"", "", "", "", "", "", "", ""
	};

	/**
	 * collectMatches reads groups by number, so the four day-level patterns must put year, month
	 * and day in groups 1, 2 and 3.
	 */
	public static final Pattern fourDigitYearPattern = Pattern.compile("");
	public static final Pattern altFourDigitYearPattern = Pattern.compile("");
	/**
	 * For these two patterns collectMatches adds 2000 to the year group, chosen by comparing the
	 * Pattern reference.
	 */
	public static final Pattern twoDigitYearPattern = Pattern.compile("");
	public static final Pattern altTwoDigitYearPattern = Pattern.compile("");
	/**
	 * Only groups 1 and 2 are read; the day is fixed to 1 and the match is marked partial.
	 */
	public static final Pattern yearMonthPattern = Pattern.compile("");

	/**
	 * 全角英数記号と全角スペースを半角に変換する
	 */
	public static String normalizeFullWidth(String str) {
		// Null becomes an empty string so callers can keep calling string methods on the result.
		if (str == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(str.length());
		for (char c : str.toCharArray()) {
			// Full-width ASCII U+FF01..U+FF5E lies 0xFEE0 above its half-width form, e.g. 0xFF21 -
			// 0xFEE0 = 0x41 'A'; the ideographic space U+3000 becomes ' '.
			if (c >= 0xFF01 && c <= 0xFF5E) { c = (char) (c - 0xFEE0); } else if (c == 0x3000) { c = ' '; }
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * 有効な日付か検証し、整形して返す
	 */
	public static String formatValidDate(int year, int month, int day) {
		if (year < 2000 || month < 1 || month > 12 || day < 1 || day > 31) { return null; }
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// If the current year is Y, year Y+6 still passes and Y+7 is rejected.
		if (year > currentYear + 6) { return null; }
		try {
			Calendar calendar = new GregorianCalendar();
			// A non-lenient calendar throws from getTime for a day that does not exist, such as
			// day 30 in February or day 31 in April, and that exception becomes null.
			calendar.setLenient(false);
			calendar.set(year, month - 1, day);
			calendar.getTime();
		} catch (Exception unused) { return null; }

		return String.format(Locale.US, "", year, month, day);
	}

	/**
	 * パターンに一致した日付を整形し、既存の候補と重ならないものをリストに追加する
	 */
	public static void collectMatches(String str, Pattern pattern, ArrayList<DateMatch> matches, boolean isPartial) {
		Matcher m = pattern.matcher(str);
		boolean is2DigitYear = (pattern == altTwoDigitYearPattern || pattern == twoDigitYearPattern);
		while (m.find()) {
			int year = Integer.parseInt(m.group(1)) + (is2DigitYear ? 2000 : 0);
			String formatted;
			if (isPartial) {
				// Year-month hits are checked against day 1, which exists in every month.
				formatted = formatValidDate(year, Integer.parseInt(m.group(2)), 1);
			} else {
				formatted = formatValidDate(year, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
			}
			if (formatted == null) { continue; }

			// マッチ自体の範囲が、すでに採用済みの候補と重なっていないかチェック
			boolean overlap = false;
			for (DateMatch match : matches) {
				// Spans are half-open, so 3-10 and 10-15 do not overlap and both are kept. Since
				// the list fills pattern by pattern, an earlier pattern keeps a span that a later
				// one also matches.
				if (m.start() < match.end && match.start < m.end()) {
					overlap = true;
					break;
				}
			}
			if (overlap) { continue; }

			matches.add(new DateMatch(m.start(), m.end(), formatted, isPartial));
		}
	}

	/**
	 * 紛らわしい文字を数字に置き換えた上で日付を正規表現で取得し、並べ替えて返す
	 */
	public static ArrayList<DateMatch> findDateMatches(String str) {
		String t = normalizeFullWidth(str);
		StringBuilder sb = new StringBuilder(t.length());
		// The substitution is one char for one char, so match offsets refer to the same positions
		// as in the normalized input where markers are searched.
		for (char c : t.toCharArray()) {
			switch (c) {
			case 'l':
			case 'I':
			case '|':
				c = '1';
				break;
			case 'O':
			case 'o':
				c = '0';
				break;
			case 'S':
				c = '5';
				break;
			case 'B':
				c = '8';
				break;
			}
			sb.append(c);
		}
		t = sb.toString();

		ArrayList<DateMatch> matches = new ArrayList<>();
		// Call order is priority: full dates claim their spans first, and a year-month hit
		// survives only where no full date overlaps it.
		collectMatches(t, fourDigitYearPattern, matches, false);
		collectMatches(t, altFourDigitYearPattern, matches, false);
		collectMatches(t, twoDigitYearPattern, matches, false);
		collectMatches(t, altTwoDigitYearPattern, matches, false);
		collectMatches(t, yearMonthPattern, matches, true);
		matches.sort(new MatchComparator((byte) 8));
		return matches;
	}

	/**
	 * Looks only at the line after index. For an end date (isPartial true) it takes from the end
	 * of the next line's matches, for a start date the first match, and it returns null when index
	 * is the last line or nothing matches.
	 */
	public static String nextDateText(int index, ArrayList<String> list, boolean isPartial) {
		if ((index + 1) >= list.size()) { return null; }
		ArrayList<DateMatch> list2 = findDateMatches(list.get(index + 1));

		DateMatch p;
		if (isPartial) {
			p = !list2.isEmpty() ? (DateMatch) CommonUtils.getFromEnd(1, list2) : null;
		} else {
			p = !list2.isEmpty() ? list2.get(0) : null;
		}

		return p != null ? formatMatch(p, isPartial) : null;
	}

	public static String formatMatch(DateMatch m, boolean isPartial) {
		// Only a year-month match asked for as an end date is widened to the month's last day,
		// e.g. year 2024 month 2 gives 29 from getActualMaximum. The text must hold the year at
		// chars 0-3 and the month at 5-6, and on any parse failure the stored text is returned
		// unchanged.
		if (m.isPartial && isPartial) {
			try {
				int y = Integer.parseInt(m.text.substring(0, 4));
				int mo = Integer.parseInt(m.text.substring(5, 7));
				int lastDay = new java.util.GregorianCalendar(y, mo - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
				return String.format(Locale.US, "", y, mo, lastDay);

			} catch (Exception ignored) {}
		}
		return m.text;
	}

	public static boolean isFutureDate(String dateStr) {
		// Only 10-character strings are parsed; null, other lengths and parse errors all count as
		// not future.
		if (dateStr == null || dateStr.length() != 10) { return false; }
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			sdf.setLenient(false);
			java.util.Date d = sdf.parse(dateStr);
			if (d == null) { return false; }
			// 当日は未来とみなさない
			Calendar cal = Calendar.getInstance();
			// The cutoff is now plus one day, so at 15:00 on day 10, day 11 (midnight) is not
			// after it and passes, while day 12 is rejected.
			cal.add(Calendar.DATE, 1);
			return d.after(cal.getTime());
		} catch (Exception ignored) {}
		return false;
	}

	public static DateResult extractDateResult(ArrayList<String> texts) {
		if (texts.isEmpty()) { return null; }

		ArrayList<String> cleanList = new ArrayList<>();
		for (String t : texts) {
			// Blank and null entries are dropped and the rest trimmed, so i below and in
			// nextDateText index this cleaned list.
			if (t != null && !t.trim().isEmpty()) { cleanList.add(t.trim()); }
		}
		if (cleanList.isEmpty()) { return null; }

		String startDate = null;
		String endDate = null;
		String rejectedStartDate = null;

		// 1. 開始日・終了日のマーカー境界分析
		for (int i = 0; i < cleanList.size(); i++) {
			// Later lines can overwrite either date, so scanning stops only when both are set.
			if (startDate != null && endDate != null) { break; }
			String currentText = cleanList.get(i);
			String upperText = normalizeFullWidth(currentText).toUpperCase(Locale.ROOT);

			int startMarkerIndex = -1;
			for (String marker : startMarkers) {
				int idx = upperText.indexOf(marker);
				if (idx >= 0 && (startMarkerIndex < 0 || idx < startMarkerIndex)) { startMarkerIndex = idx; }
			}
			int endMarkerIndex = -1;
			for (String marker : endMarkers) {
				int idx = upperText.indexOf(marker);
				if (idx >= 0 && (endMarkerIndex < 0 || idx < endMarkerIndex)) { endMarkerIndex = idx; }
			}

			if (startMarkerIndex >= 0 && endMarkerIndex >= 0) {
				// The later marker splits the line. If the start marker comes first, the last
				// match ending at or before the split is the start and the first match at or after
				// it is the end; otherwise the roles swap.
				boolean isStart = startMarkerIndex < endMarkerIndex;
				int splitIndex = isStart ? endMarkerIndex : startMarkerIndex;

				ArrayList<DateMatch> matches = findDateMatches(currentText);
				DateMatch leftMatch = null;
				for (DateMatch m : matches) {
					if (m.end <= splitIndex) { leftMatch = m; }
				}
				DateMatch rightMatch = firstMatchFrom(splitIndex, matches);

				if (leftMatch != null) {
					if (isStart) {
						startDate = formatMatch(leftMatch, false);
						if (isFutureDate(startDate)) { startDate = null; }
						// A start rejected as future is remembered so the fallback step does not
						// pick the same date again.
						if (startDate == null) { rejectedStartDate = formatMatch(leftMatch, false); }

					} else {
						endDate = formatMatch(leftMatch, true);
					}
				}
				if (rightMatch != null) {
					if (isStart) {
						endDate = formatMatch(rightMatch, true);
					} else {
						startDate = formatMatch(rightMatch, false);
						if (isFutureDate(startDate)) { startDate = null; }
						if (startDate == null) { rejectedStartDate = formatMatch(rightMatch, false); }
					}
				}
				// No end date around the markers, so the following line is tried.
				if (endDate == null) { endDate = nextDateText(i, cleanList, true); }

			} else if (endMarkerIndex >= 0) {
				// 終了日マーカーのみ
				ArrayList<DateMatch> matches = findDateMatches(currentText);
				// End marker alone: take the first match at or after the marker, else the last
				// full date in the line, else a match drawn from the end of the list, else the
				// next line.
				DateMatch rightMatch = firstMatchFrom(endMarkerIndex, matches);
				if (rightMatch == null) {
					for (int k = matches.size() - 1; k >= 0; k--) {
						if (!matches.get(k).isPartial) {
							rightMatch = matches.get(k);
							break;
						}
					}
				}
				if (rightMatch == null) { rightMatch = !matches.isEmpty() ? (DateMatch) CommonUtils.getFromEnd(1, matches) : null; }

				if (rightMatch != null) {
					endDate = formatMatch(rightMatch, true);
				} else {
					endDate = nextDateText(i, cleanList, true);
				}

			} else if (startMarkerIndex >= 0) {
				// 開始日マーカーのみ
				ArrayList<DateMatch> matches = findDateMatches(currentText);
				// Start marker alone: take the first match at or after the marker, else the line's
				// first match, else the next line's first match.
				DateMatch leftMatch = firstMatchFrom(startMarkerIndex, matches);
				if (leftMatch == null) { leftMatch = !matches.isEmpty() ? matches.get(0) : null; }
				String candidate;
				if (leftMatch != null) {
					candidate = formatMatch(leftMatch, false);
				} else {
					candidate = nextDateText(i, cleanList, false);
				}

				if (isFutureDate(candidate)) { startDate = null; } else { startDate = candidate; }

				if (startDate == null) { rejectedStartDate = candidate; }
			}
		}

		// A single marker-based date already ends the search; the last argument is true only for
		// the one-date fallback below.
		if (startDate != null || endDate != null) { return new DateResult(startDate, endDate, false); }

		// 2. フォールバック: 全テキストから年月のみでない日付を重複なく収集
		LinkedHashSet<String> allUniqueDates = new LinkedHashSet<>();
		for (String text : cleanList) {
			for (DateMatch m : findDateMatches(text)) {
				// Year-month hits and the start date rejected as future are left out.
				if (!m.isPartial && !m.text.equals(rejectedStartDate)) { allUniqueDates.add(m.text); }
			}
		}

		// The first inserted date becomes the start and the last the end; a future start is
		// cleared while the end is kept.
		if (allUniqueDates.size() >= 2) {
			String first = null;
			String last = null;
			for (String d : allUniqueDates) {
				last = d;
				if (first == null) { first = d; }
			}
			if (isFutureDate(first)) { first = null; }
			return new DateResult(first, last, false);

		} else if (allUniqueDates.size() == 1) { return new DateResult(allUniqueDates.iterator().next(), null, true); }

		return null;
	}

	/**
	 * 指定された開始位置以降にある最初の DateMatch を返す
	 */
	public static DateMatch firstMatchFrom(int pos, ArrayList<DateMatch> list) {
		for (DateMatch m : list) {
			if (m.start >= pos) { return m; }
		}
		return null;
	}
}
