/*
 * Static helpers for collections, ranges, a background executor and reflection. The reflection
 * helpers share findMethod, which looks in a class and then in each of its superclasses.
 * invokeMethod, invokeMethodWithArgs and invokeIsDexOptNeeded find a method that way, call it and
 * wrap any call or cast failure in x_2 with code 10. The list helpers differ on empty input:
 * toArrayList returns a new mutable ArrayList, while listOf returns the shared EmptyImmutableList.
 */
package app.util;

import androidx.fragment.app.x_2;
import app.collections.ArrayHelpers;
import app.collections.ArrayWrapperCollection;
import app.collections.EmptyImmutableList;
import app.concurrent.NamedThreadFactory;
import app.ranges.IntegerRange;
import app.shutdown.ExecutorShutdownTask;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public abstract class IdRepository {
    public static final ArrayList toArrayList(final Object... values) {
        if (values.length == 0) {
            return new ArrayList();
        }
        // The array is wrapped in ArrayWrapperCollection, and the ArrayList constructor copies its
        // elements, so the result does not write through to values.
        return new ArrayList(new ArrayWrapperCollection(values, true));
    }
    
    /**
     * The pool has one worker thread and an unbounded queue, so tasks run one at a time in
     * submission order. Because the queue never fills, DiscardPolicy drops tasks only after
     * shutdown, and it drops them silently. Thread names come from NamedThreadFactory with a
     * counter that starts at 1. A JVM shutdown hook runs ExecutorShutdownTask on the executor with
     * a seconds time unit. The unconfigurable wrapper stops callers from changing the pool.
     */
    public static ExecutorService createBackgroundExecutor(final String name) {
        final AtomicLong atomicLong = new AtomicLong(1L);
        final NamedThreadFactory namedThreadFactory = new NamedThreadFactory(name, atomicLong);
        final ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        final ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), namedThreadFactory, discardPolicy));
        final TimeUnit seconds = TimeUnit.SECONDS;
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownTask(name, unconfigurableExecutorService, seconds), "Crashlytics Shutdown Hook for ".concat(name)));
        return unconfigurableExecutorService;
    }
    
    /**
     * Clamps value into [min, max]. For example, 5 in the range 0..3 gives 3, and -1 gives 0. When
     * min equals max, the result is that bound. When max is below min, an IllegalArgumentException
     * is thrown that names both bounds.
     */
    public static final float coerceIn(final float value, final float min, final float max) {
        if (!(min > max)) {
            if (value < min) {
                return min;
            }
            if (value > max) {
                return max;
            }
            return value;
        }
        else {
            final StringBuilder sb = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            sb.append(max);
            sb.append(" is less than minimum ");
            sb.append(min);
            sb.append('.');
            throw new IllegalArgumentException(sb.toString());
        }
    }
    
    public static final int lastIndex(final List list) {
        ig_2.n(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }
    
    public static final List singletonList2(final Object o) {
        final List<Object> singletonList = Collections.singletonList(o);
        ig_2.m(singletonList, "singletonList(element)");
        return singletonList;
    }
    
    public static final List listOf(final Object... array) {
        if (array.length > 0) {
            // A non-empty array goes to ArrayHelpers.asList. Zero arguments return the one shared
            // EmptyImmutableList.INSTANCE.
            return ArrayHelpers.asList(array);
        }
        return EmptyImmutableList.INSTANCE;
    }
    
    /**
     * Builds the closed range start..endExclusive-1, so rangeUntil(2, 5) covers 2, 3 and 4. For
     * Integer.MIN_VALUE, subtracting 1 would overflow to Integer.MAX_VALUE, so the empty range is
     * returned instead.
     */
    public static final IntegerRange rangeUntil(final int start, final int endExclusive) {
        if (endExclusive <= Integer.MIN_VALUE) {
            final IntegerRange empty = IntegerRange.EMPTY;
            return IntegerRange.EMPTY;
        }
        return new IntegerRange(start, endExclusive - 1);
    }
    
    /**
     * Finds a one-parameter method whose declared type is exactly parameterType, calls it on
     * target with argument and casts the result to returnType. A missing method throws from
     * findMethod before the try. Invocation errors and a failed cast are both wrapped in x_2.
     */
    public static Object invokeMethod(final Object target, final String methodName, final Class returnType, final Class parameterType, final Serializable argument) {
        final Class[] array = { parameterType };
        final Method method = findMethod(target.getClass(), methodName, array);
        try {
            return returnType.cast(method.invoke(target, argument));
        }
        catch (Exception ex) {
            throw new x_2(10, String.format("Failed to invoke method %s on an object of type %s", methodName, target.getClass()), (Throwable)ex);
        }
    }
    
    public static Object invokeMethodWithArgs(final Object target, final String methodName, final Class firstType, final ArrayList arrayList, final File file, final Class thirdType, final ArrayList list) {
        // The parameter types must be exactly firstType, File and thirdType. The arguments are
        // passed as arrayList, file and list, in that order, and the result must be an Object
        // array.
        final Class[] array = { firstType, File.class, thirdType };
        final Method method = findMethod(target.getClass(), methodName, array);
        try {
            return Object[].class.cast(method.invoke(target, arrayList, file, list));
        }
        catch (Exception ex) {
            throw new x_2(10, String.format("Failed to invoke method %s on an object of type %s", methodName, target.getClass()), (Throwable)ex);
        }
    }
    
    public static Object invokeIsDexOptNeeded(final Class clazz, final String path) {
        final Method method = findMethod(clazz, "isDexOptNeeded", String.class);
        try {
            // The method is called with a null receiver, so it must be static. Its result must be
            // a Boolean.
            return Boolean.class.cast(method.invoke(null, path));
        }
        catch (Exception cause) {
            throw new x_2(10, String.format("Failed to invoke static method %s on type %s", "isDexOptNeeded", clazz), cause);
        }
    }
    
    /**
     * Searches declared fields from the runtime class upward, so a private field of a superclass
     * is still found. The nearest declaring class wins, and the field is made accessible before it
     * is returned. If no class in the chain declares the field, x_2 is thrown with code 10.
     */
    public static Field findField(final Object target, final String fieldName) {
        Class<?> superclass;
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = superclass) {
            Field declaredField;
            try {
                declaredField = clazz.getDeclaredField(fieldName);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                return declaredField;
            }
            catch (NoSuchFieldException ex) {
                superclass = clazz.getSuperclass();
            }
        }
        throw new x_2(String.format("Failed to find a field named %s on an object of instance %s", fieldName, target.getClass().getName()), 10);
    }
    
    /**
     * Walks from clazz up through its superclasses. getDeclaredMethod needs the declared parameter
     * types to match exactly, so a subclass parameter type does not match. The first match is made
     * accessible and returned. If no class in the chain declares the method, x_2 is thrown.
     */
    public static Method findMethod(final Class clazz, final String methodName, final Class... parameterTypes) {
        Class<?> superclass;
        for (Class<?> current = clazz; current != null; current = superclass) {
            Method declaredMethod;
            try {
                declaredMethod = current.getDeclaredMethod(methodName, parameterTypes);
                if (!declaredMethod.isAccessible()) {
                    declaredMethod.setAccessible(true);
                }
                return declaredMethod;
            }
            catch (NoSuchMethodException ex) {
                superclass = current.getSuperclass();
            }
        }
        throw new x_2(String.format("Could not find a method named %s with parameters %s in type %s", methodName, Arrays.asList(parameterTypes), clazz), 10);
    }
}
