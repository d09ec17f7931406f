package classmapping;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassMappingKt {
    /**
     * Returns the boxed class for a primitive KClass, for example int to Integer and void to Void.
     * Non-primitive classes come back unchanged. The cast throws ClassCastException if the KClass
     * is not a ClassBasedDeclarationContainer.
     */
    public static final <T> Class<T> javaObjectType(KClass<T> $this$javaObjectType) {
        Intrinsics.checkNotNullParameter($this$javaObjectType, "$this$javaObjectType");
        Class javaClass = ((ClassBasedDeclarationContainer) $this$javaObjectType).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        } else {
            // Primitive types are mapped to their wrapper classes
            switch (javaClass.getName()) {
                case "boolean":
                    javaClass = Boolean.class;
                    break;
                case "char":
                    javaClass = Character.class;
                    break;
                case "byte":
                    javaClass = Byte.class;
                    break;
                case "short":
                    javaClass = Short.class;
                    break;
                case "int":
                    javaClass = Integer.class;
                    break;
                case "float":
                    javaClass = Float.class;
                    break;
                case "long":
                    javaClass = Long.class;
                    break;
                case "double":
                    javaClass = Double.class;
                    break;
                case "void":
                    javaClass = Void.class;
                    break;
            }

            return javaClass;
        }
    }

    /**
     * Wraps a Java class as a KClass. A null receiver fails the parameter check.
     */
    public static final <T> KClass<T> kotlinClass(Class<T> $this$kotlin) {
        Intrinsics.checkNotNullParameter($this$kotlin, "$this$kotlin");
        return Reflection.getOrCreateKotlinClass($this$kotlin);
    }

}
