/*
 * Masks listed words in text with asterisks of the same length. The static initializer splits the
 * word list into two sorted lists: entries made only of lowercase letters and digits, and all
 * others. maskSensitiveWords first stars every occurrence of the other entries, case-insensitively
 * and anywhere in the text. It then stars the letter-digit entries only where no letter or digit
 * touches them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SensitiveWordFilter {
    public static final ArrayList nonAsciiWords;
    public static final ArrayList asciiWords;

    static {
        final String[] words = new String[]{
                // 中文 敏感词
// 政治
                "打倒中国", "打倒共产党",
                "推翻", "颠覆", "反共", "反党", "反华",
                "反政府", "反动", "叛国", "卖国",
                "汉奸", "法轮功", "法轮", "六四", "天安门事件",
                "台独", "台湾独立", "港独", "香港独立", "藏独", "疆独", "新疆独立",
                "上访", "信访", "维权", "抗议", "游行", "示威", "罢工", "暴动", "暴乱",
                "骚乱", "政变", "文革", "专制", "独裁", "颠覆政府", "造反", "起义",

// 违法 / 暴力
                "炸弹", "炸药", "枪支", "买枪", "卖枪", "制枪", "弹药", "子弹",
                "毒品", "贩毒", "制毒", "吸毒", "冰毒", "海洛因", "大麻", "摇头丸", "k粉", "炸弹制造",

// 色情 / 赌博
                "色情", "黄色网站", "成人网站", "裸聊", "约炮", "卖淫", "嫖娼", "赌博", "博彩", "网赌", "六合彩", "私彩",

// 金融诈骗 / 非法
                "下注", "诈骗", "洗钱", "跑分", "杀猪盘", "代开发票", "办假证", "办证", "代考",

// 官方 / 客服
                "官方客服", "客服qq", "客服q", "平台客服", "平台官方", "系统公告", "超级管理员",

// 骂人 / 攻击
                "傻逼", "傻比", "煞笔", "二逼", "二比", "妈逼", "草泥马", "操你妈", "去你妈", "死全家", "狗娘养",

// 贬低 / 仇恨
                "贱人", "贱货", "婊子", "骚货", "畜生",

// 密码类（显式匹配）
                "明文密码", "泄露密码", "泄漏密码", "密码是", "密钥是",




// Latin 敏感词
// 密码
                "password", "passwd", "pwd", "apikey", "api_key", "secretkey",
                "secret_key", "accesskey", "access_key", "access_token", "masterkey",
                "master_key", "mima",

// 骂人 / 攻击
                "sb", "nmsl", "cnm", "caonima", "shabi", "fuck", "fuckyou",
                "motherfucker", "bitch", "cunt", "asshole", "bastard",

// 色情 / 激进
                "porn", "porno", "hentai", "rape", "rapist",

// 历史敏感
                "nazi", "terrorist"
        };





        nonAsciiWords = new ArrayList();
        asciiWords = new ArrayList();

        // Only the first 139 entries are classified. The regex sends words with an underscore,
        // such as "api_key", or with CJK characters, such as "k粉", to nonAsciiWords, so those are
        // masked even inside longer words.
        for (int i = 0; i < 139; i++) {
            String word = words[i];
            if (word.matches("^[a-z0-9]+$")) {
                asciiWords.add(word);
            } else {
                nonAsciiWords.add(word);
            }
        }

        // Sorting fixes the order in which words are masked. Once an earlier word is starred, a
        // later word overlapping it can no longer match.
        nonAsciiWords.sort(new MatchComparator((byte) 17));
        asciiWords.sort(new MatchComparator((byte) 18));

    }

    public static String maskSensitiveWords(String str) {
        // Null yields an empty string, and empty input is returned unchanged.
        if (str == null) {
            return "";
        }
        if (str.isEmpty()) {
            return str;
        }

        Iterator it = nonAsciiWords.iterator();

        // The outer loop body runs once: both passes complete and the method returns.
        while (true) {
            while (it.hasNext()) {
                String word = (String) it.next();
                // The lowercase contains test skips the regex for absent words. The quoted (?i)
                // pattern then replaces each occurrence with one '*' per char, so "密码是" becomes
                // "***".
                if (!str.toLowerCase().contains(word.toLowerCase())) {
                    continue;
                }
                String regex = "(?i)" + Pattern.quote(word);
                int length = word.length();
                StringBuilder stars = new StringBuilder(Math.max(0, length));
                for (int i2 = 0; i2 < length; i2++) {
                    stars.append('*');
                }
                str = str.replaceAll(regex, Matcher.quoteReplacement(stars.toString()));
            }

            ArrayList arr = asciiWords;
            Iterator it2 = arr.iterator();

            // Latin words are only masked where they stand as whole words
            while (it2.hasNext()) {
                String word = (String) it2.next();
                // Group 1 keeps the preceding separator, or nothing at the start, and the
                // lookahead leaves the following one unconsumed, so adjacent matches both work.
                // "sb,sb" becomes "**,**" and "my pwd" becomes "my ***", while "pwdx" stays.
                Matcher matcher = Pattern.compile(
                        "(^|[^a-z0-9])" + Pattern.quote(word) + "(?=$|[^a-z0-9])",
                        2
                ).matcher(str);

                StringBuffer stringBuffer = new StringBuffer();
                // appendReplacement copies the text between matches and appendTail adds the rest;
                // the result feeds the next word's pattern.
                while (matcher.find()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(matcher.group(1));
                    int length = word.length();
                    StringBuilder stars = new StringBuilder(Math.max(0, length));
                    for (int i2 = 0; i2 < length; i2++) {
                        stars.append('*');
                    }
                    stringBuilder.append(stars.toString());
                    matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(stringBuilder.toString()));
                }
                matcher.appendTail(stringBuffer);
                str = stringBuffer.toString();
            }

            return str;
        }
    }
}
