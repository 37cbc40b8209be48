package com.belsario.introduce;

/**
 * Resource identifiers for the styleable attributes used by the application.
 */
public final class R$styleable {
	/** Attributes that can be used with a CommonTopBackBar.
      <p>Includes the following attributes:</p>
      <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #CommonTopBackBar_backButtonBackground com.belsario.introduce:backButtonBackground}</code></td><td></td></tr>
      <tr><td><code>{@link #CommonTopBackBar_titleText com.belsario.introduce:titleText}</code></td><td>设置标题</td></tr>
      <tr><td><code>{@link #CommonTopBackBar_titleTextColor com.belsario.introduce:titleTextColor}</code></td><td>设置字体颜色</td></tr>
      <tr><td><code>{@link #CommonTopBackBar_titleTextSize com.belsario.introduce:titleTextSize}</code></td><td>设置字体大小</td></tr>
      </table>
      @see #CommonTopBackBar_backButtonBackground
      @see #CommonTopBackBar_titleText
      @see #CommonTopBackBar_titleTextColor
      @see #CommonTopBackBar_titleTextSize
     */
    public static final int[] CommonTopBackBar={
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
    };
    /**
      <p>This symbol is the offset where the backButtonBackground
      attribute's value can be found in the {@link #CommonTopBackBar} array.


      <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
      */
    public static final int CommonTopBackBar_backButtonBackground = 3;
    /**
      <p>This symbol is the offset where the titleText
      attribute's value can be found in the {@link #CommonTopBackBar} array.


      <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
      */
    public static final int CommonTopBackBar_titleText = 0;
    /**
      <p>This symbol is the offset where the titleTextColor
      attribute's value can be found in the {@link #CommonTopBackBar} array.


      <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
      */
    public static final int CommonTopBackBar_titleTextColor = 2;
    /**
      <p>This symbol is the offset where the titleTextSize
      attribute's value can be found in the {@link #CommonTopBackBar} array.


      <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
      */
    public static final int CommonTopBackBar_titleTextSize = 1;

}
