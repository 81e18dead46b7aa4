/*
 * Maps text emoticons to face images and builds the face picker list, as a lazily created
 * singleton on the application context. Two tables are parsed at construction: faceTable gives
 * each face a name, a text code and a number, and textTable maps many code spellings to a face
 * number. The codes feed one regex alternation and a code-to-number map, which replaceWithFaces
 * uses to lay ImageSpans over each match. Face numbers become drawables by reading the field
 * "face_N" of R.drawable through reflection.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.app.BaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiManager
{
  private static EmojiManager instance = null;
  /**
   * Despite the name, this holds the face number from the table, not a drawable id; getFaceResId
   * turns it into one.
   */
  private int[] faceResIds;
  private String[] faceNames;
  // Triples of name, $-delimited text code and face number
  private final String[] faceTable = {"/\u5fae\u7b11", "$:-)$", "1", "/\u4f24\u5fc3", "$:-($", "2", "/\u7728\u773c", "$;-)$",
      "3", "/\u5927\u7b11", "$:-D$", "4", "/\u56f0\u60d1", "$:-/$", "5", "/\u5bb3\u7f9e", "$:\u201d-)$", "6",
      "/\u4f38\u820c\u5934", "$:-P$", "7", "/\u4eb2\u543b", "$:-*$", "8", "/\u60ca\u8bb6", "$:-O$", "9",
      "/\u751f\u6c14", "$:-@$", "10", "/\u9177", "$B)$", "11", "/\u62c5\u5fc3", "$:-S$", "12", "/\u6076\u9b54",
      "$>:-)$", "13", "/\u54ed", "$:,-($", "14", "/\u7b11", "$:-))$", "15", "/\u5931\u671b", "$:-|$", "16",
      "/\u5929\u4f7f", "$O:-)$", "17", "/\u4e66\u5446\u5b50", "$:-B$", "18", "/\u56f0\u4e86", "$|-O$", "19",
      "/\u6eda\u52a8\u773c", "$8-)$", "20", "/\u751f\u75c5", "$:-&$", "21", "/\u5618", "$:-SS$", "22",
      "/\u601d\u8003", "$:-?$", "23", "/\u8bbd\u523a", "$/:-)$", "24", "/\u73ab\u7470", "$@):-$", "25",
      "/\u5496\u5561", "$~o)$", "26", "/\u996e\u6599", "$)-|$", "27", "/\u706f\u6ce1", "$*-:-)$", "28", "/\u5fc3",
      "$(L)$", "29"};
  private String[] faceCodes;
  /**
   * Parallel to textCodes: entry i is the face number for code i.
   */
  private int[] textCodeFaceIndices;
  private String[] textCodes;
  // Pairs of $-delimited text code and face number
  private final String[] textTable = {"$:-))$", "15", "$:))$", "15", "$:o))$", "15", "$:O))$", "15", "$:-SS$", "22", "$:SS$",
      "22", "$:ss$", "22", "$:-ss$", "22", "$*-:-)$", "28", "$*-:)$", "28", "$O:-)$", "17", "$O:)$", "17",
      "$o:-)$", "17", "$o:)$", "17", "$:-)$", "1", "$:)$", "1", "$:-($", "2", "$:($", "2", "$;-)$", "3", "$;)$",
      "3", "$;o)$", "3", "$;O)$", "3", "$:-D$", "4", "$:D$", "4", "$:oD$", "4", "$:-d$", "4", "$:d$", "4",
      "$:od$", "4", "$:Od$", "4", "$:OD$", "4", "$:-/$", "5", "$:-\\$", "5", "$:\u201d-)$", "6", "$:\u201d)$",
      "6", "$:\u201d>$", "6", "$:-P$", "7", "$:P$", "7", "$:oP$", "7", "$:-p$", "7", "$:p$", "7", "$:op$", "7",
      "$:OP$", "7", "$:Op$", "7", "$:-*$", "8", "$:*$", "8", "$:-O$", "9", "$:-o$", "9",
      "$:-@$", "10", "$:@$", "10", "$X-($", "10", "$X($", "10", "$x-($", "10", "$x($", "10", "$xo($", "10",
      "$XO($", "10", "$B)$", "11", "$B-)$", "11", "$(H)$", "11", "$(h)$", "11", "$Bo)$", "11", "$BO)$", "11",
      "$:-S$", "12", "$:S$", "12", "$:-s$", "12", "$:s$", "12", "$:oS$", "12", "$>:-)$", "13", "$>:)$", "13",
      "$>:o)$", "13", "$>:O)$", "13", "$:,-($", "14", "$:,($", "14", "$:\u2019-($", "14", "$:\u2019($", "14",
      "$:,o($", "14", "$:\u2019o($", "14", "$:,O($", "14", "$:\u2019O($", "14", "$:-|$", "16", "$:|$", "16",
      "$:o|$", "16", "$:O|$", "16", "$:-B$", "18", "$:B$", "18", "$|-O$", "19", "$|O$", "19", "$|-o$", "19",
      "$|o$", "19", "$8-)$", "20", "$8)$", "20", "$8o)$", "20", "$8O)$", "20", "$:-&$", "21", "$:&$", "21",
      "$;o&$", "21", "$:O&$", "21", "$:-?$", "23", "$:?$", "23", "$/:-)$", "24", "$/:)$", "24", "$/:o)$", "24",
      "$/:O)$", "24", "$@):-$", "25", "$~o)$", "26", "$)-|$", "27", "$(L)$", "29", "$<3$", "29", "$:O$", "9",
      "$:o$", "9"};
  private Context context = null;
  /**
   * Keyed by the stripped text code, so a regex match can be looked up directly.
   */
  private HashMap<String, Integer> faceIndexMap = null;
  private Pattern facePattern = null;
  /**
   * Number of slots per picker page, including the delete key that ends each page.
   */
  private int pageSize = 24;

  private EmojiManager(Context context)
  {
    this.context = context;
    initFaceTable();
    initTextTable();
    this.facePattern = buildPattern();
    this.faceIndexMap = buildTextMap();
  }

  /**
   * The instance is made on the first call and then reused, always with the application context.
   */
  public static EmojiManager getInstance()
  {
    if (instance == null)
      instance = new EmojiManager(BaseApp.getInstance().getApplicationContext());
    return instance;
  }

  /**
   * Each face uses three consecutive table entries: i*3 is the name, i*3+1 the code and i*3+2 the
   * number; "$:-)$" is stored as ":-)".
   */
  private void initFaceTable()
  {
    this.faceResIds = new int[this.faceTable.length / 3];
    this.faceNames = new String[this.faceTable.length / 3];
    this.faceCodes = new String[this.faceTable.length / 3];
    for (int i = 0; i < this.faceTable.length / 3; i++)
    {
      this.faceNames[i] = this.faceTable[(i * 3 + 0)];
      this.faceCodes[i] = this.faceTable[(1 + i * 3)];
      // Strip the surrounding '$' delimiters
      this.faceCodes[i] = this.faceCodes[i].substring(1, -1 + this.faceCodes[i].length());
      this.faceResIds[i] = Integer.parseInt(this.faceTable[(2 + i * 3)]);
    }
  }

  /**
   * Each code uses two consecutive entries: i*2 is the code and i*2+1 is the face number.
   */
  private void initTextTable()
  {
    this.textCodeFaceIndices = new int[this.textTable.length / 2];
    this.textCodes = new String[this.textTable.length / 2];
    for (int i = 0; i < this.textTable.length / 2; i++)
    {
      this.textCodes[i] = this.textTable[(i * 2 + 0)];
      // Strip the surrounding '$' delimiters
      this.textCodes[i] = this.textCodes[i].substring(1, -1 + this.textCodes[i].length());
      this.textCodeFaceIndices[i] = Integer.parseInt(this.textTable[(1 + i * 2)]);
    }
  }

  /**
   * Face number 15, for example, is looked up as the drawable field "face_15".
   */
  public int getFaceResId(int faceIndex)
  {
    return getResourceId("face_" + Integer.toString(faceIndex), this.context, R.drawable.class);
  }

  /**
   * Reads the static field with the given name and parses its value as an int; a missing field or
   * any other failure yields -1.
   */
  public static int getResourceId(String name, Context context, Class<?> resClass)
  {
    int resId;
    try
    {
      resId = Integer.parseInt(resClass.getDeclaredField(name).get(null).toString());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      resId = -1;
    }
    return resId;
  }

  /**
   * Returns null when the id has no resource, which includes the -1 from a failed lookup, so
   * callers can drop that entry.
   */
  Drawable getDrawable2(int resId)
  {
    Drawable drawable;
    try
    {
      drawable = this.context.getResources().getDrawable(resId);
    }
    catch (Resources.NotFoundException e)
    {
      e.printStackTrace();
      drawable = null;
    }
    return drawable;
  }

  /**
   * Later entries would overwrite earlier ones for the same code, and several spellings share one
   * face number.
   */
  private HashMap<String, Integer> buildTextMap()
  {
    HashMap<String, Integer> map = new HashMap<>(this.textCodes.length);
    for (int i = 0; i < this.textCodes.length; i++)
      map.put(this.textCodes[i], Integer.valueOf(this.textCodeFaceIndices[i]));
    return map;
  }

  /**
   * Faces whose drawable cannot be loaded are skipped, so page positions are counted over loaded
   * faces only.
   */
  public List<EmotionItem> getFaceItems()
  {
    List<EmotionItem> items = new ArrayList<>();
    for (int i = 0; i < this.faceResIds.length; i++)
    {
      EmotionItem faceItem = new EmotionItem();
      faceItem.setName(this.faceNames[i]);
      faceItem.setCode(this.faceCodes[i]);
      faceItem.setType(this.faceResIds[i]);
      faceItem.setOrder(getFaceResId(this.faceResIds[i]));
      faceItem.setIcon(getDrawable2(faceItem.getOrder()));
      if (faceItem.getIcon() != null)
      {
        items.add(faceItem);
        // The last slot of every page is a delete key
        if (0 == (1 + items.size()) % this.pageSize)
        {
          EmotionItem deleteItem = new EmotionItem();
          deleteItem.setName("/删除");
          deleteItem.setCode("alt^del");
          deleteItem.setType(9999);
          deleteItem.setOrder(R.drawable.call_common_keypad_icon_del_nor);
          deleteItem.setIcon(getDrawable2(deleteItem.getOrder()));
          items.add(deleteItem);
        }
      }
    }
    // With all 29 faces loaded: 23 faces plus a delete key fill page one (24 items), the six
    // remaining faces give 30 items, and 30 % 24 = 6 adds a final delete key for 31 items in all.
    // An empty list gets no delete key.
    if (0 != items.size() % this.pageSize)
    {
      EmotionItem deleteItem = new EmotionItem();
      deleteItem.setName("/删除");
      deleteItem.setCode("alt^del");
      deleteItem.setType(9999);
      deleteItem.setOrder(R.drawable.call_common_keypad_icon_del_nor);
      deleteItem.setIcon(getDrawable2(deleteItem.getOrder()));
      items.add(deleteItem);
    }
    return items;
  }

  /**
   * Checks codes in table order and returns where the first code that ends the text starts,
   * ignoring trailing whitespace; "hi :-)" returns 3, and text with no trailing code returns -1.
   */
  public int indexOfText(String text)
  {
    for (String code : this.textCodes)
    {
      int index = text.lastIndexOf(code);
      if ((index != -1) && (text.substring(index, text.length()).trim().equals(code)))
        return index;
    }
    return -1;
  }

  /**
   * Builds a capturing group such as (\Q:-))\E|\Q:))\E|...); regex alternation takes the first
   * alternative that matches, so the table lists ":-))" before ":-)" and "x:-))" matches the
   * longer code.
   */
  private Pattern buildPattern()
  {
    StringBuilder builder = new StringBuilder(5 * this.textCodes.length);
    builder.append('(');
    String[] codes = this.textCodes;
    for (String code : codes)
    {
      builder.append(Pattern.quote(code));
      builder.append('|');
    }
    // Replace the trailing '|' with the closing parenthesis
    builder.replace(-1 + builder.length(), builder.length(), ")");
    return Pattern.compile(builder.toString());
  }

  /**
   * Finds every text code in the text and covers it with an image span, while the characters
   * themselves stay in the returned builder.
   */
  public Spannable replaceWithFaces(CharSequence text)
  {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    Matcher matcher = this.facePattern.matcher(text);
    while (matcher.find())
    {
      // Every match is a key of faceIndexMap because the pattern and the map are built from the
      // same textCodes.
      int faceIndex = this.faceIndexMap.get(matcher.group()).intValue();
      // Alignment 1 is ImageSpan.ALIGN_BASELINE and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
      // typed at either edge does not join the span.
      builder.setSpan(new ImageSpan(this.context, getFaceResId(faceIndex), 1), matcher.start(), matcher.end(), 33);
    }
    return builder;
  }
}
