/*
 * Empty abstract base type with no members, checked under local null-safety.
 */
package app.imagepool;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class PoolBase {
}
