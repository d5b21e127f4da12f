/*
 * Declares a lookup that maps a Class to a ResolvedClass.
 */
package lookup;

public interface ClassResolver {

  ResolvedClass resolve(Class<?> clazz);
}
