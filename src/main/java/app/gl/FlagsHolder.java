/*
 * Plain mutable holder of one flag and four int values, without behavior.
 */
package app.gl;

public final class FlagsHolder
{
  public boolean enabled;
  public int primary;
  public int quaternary;
  public int secondary;
  public int tertiary;
}
