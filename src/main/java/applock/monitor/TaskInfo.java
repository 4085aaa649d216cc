/*
 * Immutable holder of the detected top package and, when known, the base package.
 */
package applock.monitor;

public final class TaskInfo {
   public final String topPackageName;
   public final String basePackageName;

   public TaskInfo(String topPackageName, String basePackageName, String className) {
      this.topPackageName = topPackageName;
      this.basePackageName = basePackageName;
   }
}
