package ss.anoop.awesometextinputlayout;

public final class R {

  private R() {
  }

  public static final class attr {

    public static final int animatedTextSize = 2130968623;

    public static final int animationDuration = 2130968624;
    public static final int borderColor = 2130968677;
    public static final int borderWidth = 2130968678;
    public static final int cornerRadius = 2130968906;

    private attr() {

    }
  }

  public static final class styleable {

    public static final int[] AwesomeTextInputLayout =
        new int[]{2130968623, 2130968624, 2130968677, 2130968678, 2130968906};
    public static final int AwesomeTextInputLayout_animatedTextSize =
        0;
    public static final int AwesomeTextInputLayout_animationDuration =
        1;
    public static final int AwesomeTextInputLayout_borderColor =
        2;
    public static final int AwesomeTextInputLayout_borderWidth =
        3;
    public static final int AwesomeTextInputLayout_cornerRadius =
        4;

    private styleable() {

    }
  }
}
