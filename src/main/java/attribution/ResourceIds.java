/*
 * Holds Android resource ids as public static int fields, grouped in nested classes by resource
 * kind. Most fields are integer literals, while the entries at the end of Dimens read R.drawable
 * from the app's generated R class. No field is final, so javac does not inline them: each use
 * reads the field at run time, and any code can reassign one.
 */
package attribution;

import com.welveBex.app.R;

/**
 * Only nested holder classes and static fields; the shown code never creates an instance.
 */
public final class ResourceIds {

  /**
   * Android assigns resource ids when the app is built, so these literals stay right only while
   * they match the ids that build produced; they do not follow changes to the resources the way R
   * references do.
   */
  public static final class Ids {

    /**
     * The literals ascend but skip values, so the id for a new entry cannot be found by adding one
     * to the previous value.
     */
    public static int idA = 2131623937;
    public static int idB = 2131623945;
    public static int idC = 2131623946;
    public static int idD = 2131623947;
    public static int idE = 2131623948;
    public static int idF = 2131623949;
    public static int idG = 2131623952;
    public static int idH = 2131623962;
    public static int idI = 2131623963;
    public static int idJ = 2131623967;
    public static int idK = 2131623968;
    public static int idL = 2131623969;
    public static int idM = 2131623973;
    public static int idN = 2131623974;
    public static int idO = 2131623975;
    public static int idP = 2131623976;
    public static int idQ = 2131623979;
    public static int idR = 2131623980;
    public static int idS = 2131623981;
    public static int idT = 2131623983;
    public static int idU = 2131623984;
  }

  /**
   * Literal ids come first, and after the comment come drawable ids taken from R.drawable.
   */
  public static final class Dimens {

    public static int dimenA = 2131165193;
    public static int dimenB = 2131165194;
    public static int dimenC = 2131165195;
    public static int dimenD = 2131165196;
    public static int dimenE = 2131165197;
    public static int dimenF = 2131165198;
    public static int dimenG = 2131165199;
    public static int dimenH = 2131165200;
    public static int dimenI = 2131165201;
    public static int dimenJ = 2131165202;
    public static int dimenK = 2131165203;
    public static int dimenL = 2131165204;
    public static int dimenM = 2131165205;
    public static int dimenN = 2131165206;
    public static int dimenO = 2131165207;
    public static int dimenP = 2131165208;
    public static int dimenQ = 2131165209;
    public static int dimenR = 2131165210;
    public static int dimenS = 2131165211;
    public static int dimenT = 2131165212;
    public static int dimenU = 2131165213;
    public static int dimenV = 2131165214;
    public static int dimenW = 2131165215;
    public static int dimenX = 2131165216;
    public static int dimenY = 2131165217;
    public static int dimenZ = 2131165218;
    public static int dimenLargeA = 2131165219;
    public static int dimenLargeB = 2131165220;
    public static int dimenLargeC = 2131165221;
    public static int dimenLargeD = 2131165222;
    public static int dimenLargeE = 2131165223;
    public static int dimenLargeF = 2131165224;
    public static int dimenLargeG = 2131165225;
    public static int dimenLargeH = 2131165226;
    public static int dimenLargeI = 2131165227;
    public static int dimenLargeJ = 2131165228;
    public static int dimenLargeK = 2131165229;
    /**
     * The sequence jumps here, as it does before dimenLargeO, dimenLargeQ and dimenLargeV, so
     * neighbouring fields need not hold neighbouring ids.
     */
    public static int dimenLargeL = 2131165260;
    public static int dimenLargeM = 2131165261;
    public static int dimenLargeN = 2131165262;
    public static int dimenLargeO = 2131165269;
    public static int dimenLargeP = 2131165270;
    public static int dimenLargeQ = 2131165284;
    public static int dimenLargeR = 2131165285;
    public static int dimenLargeS = 2131165286;
    public static int dimenLargeT = 2131165287;
    public static int dimenLargeU = 2131165288;
    public static int dimenLargeV = 2131165290;

    // The widgets' status icons and labels.
    public static int labelCheckedIn = R.drawable.label_checked_in;
    /**
     * Each R.drawable reference follows whatever id the build assigns, and a renamed or deleted
     * drawable stops this file from compiling instead of leaving a wrong id for run time.
     */
    public static int labelNotCheckedIn = R.drawable.label_not_checked_in;
    public static int iconLoggedOut = R.drawable.icon_logged_out;
    public static int iconLoggedOutWithText = R.drawable.icon_logged_out_with_text;
    /**
     * Each numbered state icon is paired with a WithText field next to it, so code that picks one
     * form by number has the other form beside it.
     */
    public static int iconCheckedIn1 = R.drawable.icon_checked_in_1;
    public static int iconCheckedIn1WithText = R.drawable.icon_checked_in_1_with_text;
    public static int iconCheckedIn2 = R.drawable.icon_checked_in_2;
    public static int iconCheckedIn2WithText = R.drawable.icon_checked_in_2_with_text;
    public static int iconCheckedIn3 = R.drawable.icon_checked_in_3;
    public static int iconCheckedIn3WithText = R.drawable.icon_checked_in_3_with_text;
    public static int iconCheckedIn4 = R.drawable.icon_checked_in_4;
    public static int iconCheckedIn4WithText = R.drawable.icon_checked_in_4_with_text;
    public static int iconCheckedIn5 = R.drawable.icon_checked_in_5;
    public static int iconCheckedIn5WithText = R.drawable.icon_checked_in_5_with_text;
    public static int iconBroken1 = R.drawable.icon_broken_1;
    public static int iconBroken1WithText = R.drawable.icon_broken_1_with_text;
    public static int iconBroken2 = R.drawable.icon_broken_2;
    public static int iconBroken2WithText = R.drawable.icon_broken_2_with_text;
    public static int iconBroken3 = R.drawable.icon_broken_3;
    public static int iconBroken3WithText = R.drawable.icon_broken_3_with_text;
    public static int iconBroken4 = R.drawable.icon_broken_4;
    public static int iconBroken4WithText = R.drawable.icon_broken_4_with_text;
    public static int iconBroken5 = R.drawable.icon_broken_5;
    public static int iconBroken5WithText = R.drawable.icon_broken_5_with_text;
    public static int iconBroken6 = R.drawable.icon_broken_6;
    public static int iconBroken6WithText = R.drawable.icon_broken_6_with_text;
    public static int iconUnchecked1 = R.drawable.icon_unchecked_1;
    public static int iconUnchecked1WithText = R.drawable.icon_unchecked_1_with_text;
    public static int iconUnchecked2 = R.drawable.icon_unchecked_2;
    public static int iconUnchecked2WithText = R.drawable.icon_unchecked_2_with_text;
    public static int iconUnchecked3 = R.drawable.icon_unchecked_3;
    public static int iconUnchecked3WithText = R.drawable.icon_unchecked_3_with_text;
    public static int iconUnchecked4 = R.drawable.icon_unchecked_4;
    public static int iconUnchecked4WithText = R.drawable.icon_unchecked_4_with_text;
  }

  /**
   * Like the other literal groups, these four ids are fixed values that have to match the build's
   * string resources.
   */
  public static final class Strings {

    public static int stringFirst = 2131820544;
    public static int stringSecond = 2131820545;
    public static int stringThird = 2131820550;
    public static int stringFourth = 2131820552;
  }

  /**
   * Two literal style ids, with the same build-matching condition as above.
   */
  public static final class Styles {

    public static int styleFirst = 2131689505;
    public static int styleSecond = 2131689506;
  }

  /**
   * Two literal layout ids, with the same build-matching condition as above.
   */
  public static final class Layouts {

    public static int layoutFirst = 2131492864;
    public static int layoutSecond = 2131492865;
  }

  public static final class Integers {

    /**
     * The only entry in Integers, a literal id with the same build-matching condition as the other
     * literal groups.
     */
    public static int integerValue = 2131558401;
  }
}
