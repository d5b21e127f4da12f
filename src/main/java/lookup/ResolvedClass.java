package lookup;

/**
 * What a ClassResolver returns for a class (no caller reads a member of it yet).
 */
public interface ResolvedClass {
}
