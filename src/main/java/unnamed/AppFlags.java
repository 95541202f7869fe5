/*
 * One process-wide static flag for whether a dialog is open.
 */
package unnamed;

public class AppFlags {
    public static boolean dialogOpen;
}
