/*
 * A TextView that rewraps its own text to the padded width before each measure pass. It breaks
 * lines character by character and hyphenates between two ASCII-range letters. It then copies the
 * spans of the old text onto the new positions. wrapText builds the wrapped string,
 * copySpansMapped shifts the spans, and onMeasure puts the result in place with setText.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 视图：多文本标签<br/>
 * <p>
 * 在原文本的基础上按文本最大可用宽度对文本进行折行，即尽量保证原文本的内容在当前控件的一页内完整显示<br/>
 * 使用方法：当文本显示不全时，系统默认使用省略号...来解决，此时可以将系统默认的TextView替换成此视图
 * </p>
 * 
 */
public class BreakTextView extends TextView
{
	/**
	 * Gates the rewrap in onMeasure; it is always true here.
	 */
	private boolean enabled = true;
	
    /**
     * 构造函数
     * @param context    安卓上下文
     * 
     */
    public BreakTextView(Context context)
    {
        super(context);
    }

    /**
     * 构造函数
     * @param context    安卓上下文
     * @param attrs        视图的XML参数
     */
    public BreakTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 构造函数
     * @param context    安卓上下文
     * @param attrs        视图的XML参数
     * @param defStyle    当前文本的样式
     */
    public BreakTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int w = getWidth();
        int h = getHeight();

        // A zero size means the view has not been laid out yet, so there is no width to wrap
        // against.
        if (w > 0 && h > 0)
        {
            if (enabled)
            {
                CharSequence oldStr = wrapText(this);
                if (!TextUtils.isEmpty(oldStr))
                {
                    // Empty results are skipped so an empty text stays unchanged.
                    setText(oldStr);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    /**
     * 根据最大可用宽度折行
     * 
     * @return 原文按最大可用宽度处理后的字符串
     * @param tv 当前需处理的多文本标签
     */
    private CharSequence wrapText(TextView tv)
    {
        CharSequence oldText = tv.getText();
        String oldStr = oldText.toString();
        Paint p = tv.getPaint();
        // 文本最大可用宽度
        float maxWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        
        // Carriage returns are stripped, so the new text is shorter than the old one.
        // copySpansMapped handles this by mapping '\r' without consuming new characters.
        String[] paras = oldStr.replaceAll("\r", "").split("\n"); // 原文按段分开
        StringBuilder text = new StringBuilder();
        for (String str : paras)
        {
            // 当前行(段)的总宽度小于最大可用宽度
            if (p.measureText(str) <= maxWidth)
            {
                text.append(str).append("\n");  // 整段直接追加
            }else{
                float newW = 0f;    // 新文本的总宽度
                int lineStart = text.length();  // 当前行在新文本中的起始位置
                for (int pos = 0; pos != str.length(); pos++)
                {
                    char c = str.charAt(pos);
                    newW += p.measureText(String.valueOf(c));
                    // The first character of a line is always kept, even if it is wider than the
                    // line. This keeps the loop moving forward and keeps pos from stepping back
                    // forever.
                    if (newW <= maxWidth || text.length() == lineStart)
                    {
                        text.append(c);
                    }else{
                        // Hyphenation example with maxWidth 100, letters 30 wide and '-' 10 wide,
                        // on "abcd": d pushes newW to 120. Then 120-30-30+10=70 fits, so 'c' is
                        // removed and "-\n" appended. pos goes from 3 to 1, and the loop's
                        // increment resumes at 'c', giving "ab-" and "cd".
                        if (text.length() - lineStart >= 2 && pos - 2 >= 0 && str.charAt(pos - 1) >= 'A' && str.charAt(pos - 1) <= 'z'
                                && str.charAt(pos - 2) >= 'A' && str.charAt(pos - 2) <= 'z'
                                && newW - p.measureText(String.valueOf(c))
                                - p.measureText(String.valueOf(str.charAt(pos - 1)))
                                + p.measureText("-") <= maxWidth)
                        {
                            text.deleteCharAt(text.length() - 1);
                            text.append("-\n");   // 当前文字折行并在末尾添加连接号
                            pos -= 2;       // 往前回退两个（补充）字符
                        }else{
                            text.append("\n");    // 当前文字作了折行
                            // Stepping back one place makes the loop re-read the overflowing
                            // character as the first character of the new line.
                            pos--;          // 往前回退一个字符
                        }
                        newW = 0f;
                        lineStart = text.length();
                    }
                }
                text.append("\n");
            }
        }
        // Every paragraph got a trailing "\n", so it is removed again unless the source itself
        // ended with one. For an empty source this turns "\n" back into "".
        if (!oldStr.endsWith("\n"))
        {
            text.deleteCharAt(text.length() - 1);
        }
        
        SpannableString newText = new SpannableString(text.toString());
        // 将原文的特效复制到新文上
        if (oldText instanceof Spanned)
        {
            copySpansMapped((Spanned)oldText, oldStr, newText);
        }
        
        return newText;
    }

    /**
     * 将原文的特效按折行后的位置复制到新文上
     */
    public static void copySpansMapped(Spanned src, String oldStr, SpannableString dest)
    {
        String newStr = dest.toString();
        int newLen = newStr.length();
        // map[i] is the position in the wrapped string of the old character i. The scan walks both
        // strings in step and skips inserted '\n' and '-' until the same character appears. A '\r'
        // takes the current position without advancing.
        int[] map = new int[oldStr.length() + 1];
        int j = 0;
        for (int i = 0; i < oldStr.length(); i++)
        {
            char c = oldStr.charAt(i);
            if (c != '\r')
            {
                while (j < newLen && newStr.charAt(j) != c) j++;
            }
            map[i] = Math.min(j, newLen);
            if (c != '\r' && j < newLen) j++;
        }
        map[oldStr.length()] = newLen;
        for (Object span : src.getSpans(0, src.length(), Object.class))
        {
            int s = src.getSpanStart(span);
            int e = src.getSpanEnd(span);
            int ns = map[s];
            // Ends are mapped from the last covered character plus one, so a line break or hyphen
            // inserted just after a span stays outside it.
            int ne = (e > s && oldStr.charAt(e - 1) != '\r') ? Math.min(map[e - 1] + 1, newLen) : map[e];
            dest.setSpan(span, ns, Math.max(ns, ne), src.getSpanFlags(span));
        }
    }
}
