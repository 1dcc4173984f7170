/**
 * Holds one QueryEngine, created when this class is first loaded and reached by the servlets
 * through the static field qe.
 */
public class SharedObjects
{
  public static QueryEngine qe = new QueryEngine();
}
