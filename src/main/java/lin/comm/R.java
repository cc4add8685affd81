package lin.comm;

public final class R {
    public static final class dimen {
		public static final int activity_horizontal_margin=0x7f06004a;
		public static final int activity_vertical_margin=0x7f06004b;
    }
    public static final  class string {
		public static final int hello_world=0x7f0d002a;

		public static final int action_settings=0x7f0d001f;
    }
}
