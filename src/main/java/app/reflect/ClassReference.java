/*
 * Wraps a Java Class as a declaration container that supports identity only: equality, hashing and
 * printing follow the wrapped class, and member lookup always throws because full reflection is
 * absent.
 */
package app.reflect;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ClassBasedDeclarationContainer {

   public final Class jClass;

   public ClassReference(Class cls) {
      // Rejects null here, so jClass is never null and hashCode and toString can use it directly.
      Intrinsics.checkNotNullParameter(cls, "jClass");

      this.jClass = cls;
   }

   @Override
   public final Class getJClass() {

      return jClass;
   }

   /** Members need kotlin-reflect, which is not here, as in kotlin.jvm.internal.ClassReference. */
   @Override
   public final Collection getMembers() {
      throw new KotlinReflectionNotSupportedError();
   }

   @Override
   public final boolean equals(Object other) {

      // Only another ClassReference can be equal, and a different container type wrapping the same
      // class is not.
      return (other instanceof ClassReference)
         && Intrinsics.areEqual(this.jClass, ((ClassReference) other).jClass);
   }

   @Override
   public final int hashCode() {

      return jClass.hashCode();
   }

   @Override
   public final String toString() {

      return jClass.toString() + " (Kotlin reflection is not available)";
   }
}
