/*
 * TextView that inserts its own line breaks. Once it has a nonzero size, each measure pass rewraps
 * the current text by measuring character by character with the view's Paint. Lines therefore
 * break at any character rather than only at spaces, and a hyphen can stand in for the last letter
 * before a break. Spans of styled text are handed to a helper in baseclient.utils along with the
 * rewrapped string.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class BreakTextView extends TextView {

    /**
     * Private and never reassigned, so rewrapping runs whenever the size check passes.
     */
    private boolean enabled = true;

    public BreakTextView(Context context) {
        super(context);
    }

    public BreakTextView(Context context,
                         AttributeSet attrs) {
        super(context, attrs);
    }

    public BreakTextView(Context context,
                         AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the first layout the width and height are 0, so the text is left as it is; later
        // passes use the size from the previous layout.
        if (getWidth() > 0 && getHeight() > 0 && enabled) {
            CharSequence cs = breakLines(this);
            if (!TextUtils.isEmpty(cs)) {
                this.setText(cs);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence breakLines(TextView tv) {
        CharSequence cs = tv.getText();
        String text = cs.toString();
        Paint p = tv.getPaint();
        // Width available for text is the view width minus horizontal padding, for example 300 -
        // 10 - 10 = 280 px.
        float width = (float) tv.getWidth() - (float) tv.getPaddingLeft()
                - (float) tv.getPaddingRight();
        // Carriage returns are dropped and each paragraph is wrapped on its own. split discards
        // trailing empty strings, so "a\n\n" yields only "a".
        String test[] = text.replaceAll("\r", "").split("\n");

        StringBuilder sb = new StringBuilder();
        for (String line : test) {
            // A paragraph that fits within the width is copied unchanged.
            if (p.measureText(line) <= width) {
                // no need to break lines
                sb.append(line);
            } else {
                // need to break line
                float lineWidth = 0;
                // lineStart marks where the current output line begins in sb, so the width test
                // can tell whether that line is still empty.
                int lineStart = sb.length();
                for (int i = 0; i != line.length(); ++i) {
                    char c = line.charAt(i);
                    lineWidth += p.measureText(String.valueOf(c));
                    // The first character on a line is always taken, even when it is wider than
                    // the whole width, so the loop always advances.
                    if (lineWidth <= width || sb.length() == lineStart) {
                        sb.append(c);
                    } else {// lineWidth > width
                        // break line
                        // hypenation
                        if (sb.length() - lineStart >= 2 && (i - 2) >= 0 && line.charAt(i - 1) >= 'A'
                                && line.charAt(i - 1) <= 'z'
                                && line.charAt(i - 2) >= 'A'
                                && line.charAt(i - 2) <= 'z'
                                && lineWidth - p.measureText(String.valueOf(c))
                                - p.measureText(String.valueOf(line.charAt(i - 1)))
                                + p.measureText("-") <= width) {
                            // Hyphenate when the line holds at least two characters, the two
                            // previous characters lie in the char range 'A' to 'z', and the line
                            // minus its last letter plus "-" fits. The last letter is removed, and
                            // i moves back 2 so that ++i resumes at that letter on the new line.
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append("-\n");
                            i -= 2;
                        } else {
                            // Otherwise break before c; i-- makes the next iteration retry c on
                            // the new line.
                            sb.append("\n");
                            i--;
                        }
                        // lineWidth starts again from 0, so the retried character is measured on
                        // the fresh line.
                        lineWidth = 0;
                        lineStart = sb.length();
                    }
                }
            }
            // Every paragraph gets a newline, including the last one.
            sb.append("\n");
        }
        // Drops the final newline unless the text itself ended with one. Empty text splits into
        // one empty paragraph, so sb holds a single newline, and deleting it leaves the result
        // empty.
        if (!text.endsWith("\n")) {
            // remove extra "\n"
            sb.deleteCharAt(sb.length() - 1);
        }
        SpannableString ss = new SpannableString(sb.toString());
        // Spans are copied only when the source text is Spanned. Plain text comes back as a
        // SpannableString without spans.
        if (cs instanceof Spanned) {
            com.talletia.iptvclient.android.baseclient.utils.BreakTextView.copySpansMapped((Spanned) cs, text, ss);
        }
        return ss;
    }
}
