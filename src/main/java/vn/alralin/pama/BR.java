/*
 * Constant integer ids, 0 for _all and 1 to 7 for seven named properties, numbered in alphabetical
 * order of name.
 */
package vn.alralin.pama;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int departmentManagement = 2;

  public static final int employeeLeavingDetail = 3;

  public static final int employeesLeave = 4;

  public static final int imageUrl = 5;

  public static final int item = 6;

  public static final int staff = 7;
}
