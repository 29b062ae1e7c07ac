/*
 * Holds what identifies a callable (an optional bound receiver, owning class, name and signature)
 * and finds the container that declares it from the owner class. The reflected field is transient,
 * so it is left out of the serialized form.
 */
package app.reflect;

import java.io.Serializable;

import app.cloud.service.CallableElement;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

public abstract class CallableReference implements CallableElement, Serializable {

   public transient CallableElement reflected;
   public final Object receiver;
   public final Class owner;
   public final String name;
   public final String signature;
   public final boolean isTopLevel;

	public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
		this.receiver = receiver;
		this.owner = owner;
		this.name = name;
		this.signature = signature;
		this.isTopLevel = isTopLevel;
	}

	public final ClassBasedDeclarationContainer getContainer() {
		Class cls = this.owner;
		// With no owner class there is no container, so the result is null.
		if (cls == null) {
			return null;
		}
		// Top-level owners get a plain ClassReference wrapper, while others go through
		// Reflection.getOrCreateKotlinClass.
		if (this.isTopLevel) {
			Reflection.factory.getClass();
			return new ClassReference(cls);
		}
		return Reflection.getOrCreateKotlinClass(cls);
	}
}
