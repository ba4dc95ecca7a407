/*
 * Offers a static method that takes no input and does nothing.
 */
package app.ads;

public abstract class AdNoOps {

  public static void noOp() {}

}
