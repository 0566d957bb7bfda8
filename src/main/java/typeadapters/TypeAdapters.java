/*
 * Builds a fixed set of factories as static fields when the class is first initialised, each
 * pairing a Java type with a FactoryCreator chosen by an integer code. Single types go through
 * newFactory, and primitive and boxed pairs go through newPrimitiveFactory. A few entries call the
 * ClassFactory or PrimitiveFactory constructor directly with 1 as the last argument, instead of
 * the 0 the helpers pass. The class is abstract and has only static members, so it is used without
 * instances.
 */
package typeadapters;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import core.FactoryCreator;
import core.Sentinel;
import core.TypeFactory;

public abstract class TypeAdapters
{
	/**
	 * Some entries pass the result of create() and others the FactoryCreator itself; both are
	 * accepted as the TypeFactory that newFactory takes.
	 */
	public static final ClassFactory classFactory = TypeAdapters.newFactory
	(
		Class.class, new FactoryCreator(11).create()
	);

	public static final ClassFactory bitSetFactory = TypeAdapters.newFactory
	(
		BitSet.class, new FactoryCreator(21).create()
	);

	public static final FactoryCreator voidFactory = new FactoryCreator(23);

	/**
	 * The primitive class and its boxed class are registered together under one FactoryCreator.
	 */
	public static final PrimitiveFactory booleanFactory = TypeAdapters.newPrimitiveFactory
	(
		boolean.class, Boolean.class, new FactoryCreator(22)
	);

	public static final PrimitiveFactory byteFactory = TypeAdapters.newPrimitiveFactory
	(
		byte.class, Byte.class, new FactoryCreator(24)
	);

	public static final PrimitiveFactory shortFactory = TypeAdapters.newPrimitiveFactory
	(
		short.class, Short.class, new FactoryCreator(25)
	);

	public static final PrimitiveFactory intFactory = TypeAdapters.newPrimitiveFactory
	(
		int.class, Integer.class, new FactoryCreator(26)
	);

	public static final ClassFactory atomicIntegerFactory = TypeAdapters.newFactory
	(
		AtomicInteger.class, new FactoryCreator(27).create()
	);

	public static final ClassFactory atomicBooleanFactory = TypeAdapters.newFactory
	(
		AtomicBoolean.class, new FactoryCreator(28).create()
	);

	public static final ClassFactory atomicIntegerArrayFactory = TypeAdapters.newFactory(
		AtomicIntegerArray.class,
		new FactoryCreator(1).create());

	public static final FactoryCreator objectFactory = new FactoryCreator(2);

	// These two instances are created and not kept.
	static
	{
		new FactoryCreator(3);
		new FactoryCreator(4);
	}

	public static final PrimitiveFactory charFactory = TypeAdapters.newPrimitiveFactory
	(
		char.class, Character.class, new FactoryCreator(5)
	);

	public static final FactoryCreator nullFactory = new FactoryCreator(7);

	public static final FactoryCreator plainFactory = new FactoryCreator(8);

	public static final FactoryCreator extraFactory = new FactoryCreator(9);

	public static final ClassFactory stringFactory = TypeAdapters.newFactory(
		String.class,
		new FactoryCreator(6));

	public static final ClassFactory stringBuilderFactory = TypeAdapters.newFactory(
		StringBuilder.class,
		new FactoryCreator(10));

	public static final ClassFactory stringBufferFactory = TypeAdapters.newFactory(
		StringBuffer.class,
		new FactoryCreator(12));

	public static final ClassFactory urlFactory = TypeAdapters.newFactory(
		URL.class,
		new FactoryCreator(13));

	public static final ClassFactory uriFactory = TypeAdapters.newFactory(
		URI.class,
		new FactoryCreator(14));

	/**
	 * Built with the constructor and a last argument of 1 rather than the 0 that newFactory
	 * supplies; calendarFactory and sentinelFactory do the same.
	 */
	public static final ClassFactory inetAddressFactory = new ClassFactory(
		InetAddress.class,
		new FactoryCreator(15), 1);

	public static final ClassFactory uuidFactory = TypeAdapters.newFactory(
		UUID.class,
		new FactoryCreator(16));

	public static final ClassFactory currencyFactory = TypeAdapters.newFactory(
		Currency.class,
		new FactoryCreator(17).create());

	/**
	 * Pairs Calendar with GregorianCalendar in one entry, the way the primitive helpers pair a
	 * primitive with its boxed class.
	 */
	public static final PrimitiveFactory calendarFactory = new PrimitiveFactory(
		Calendar.class, GregorianCalendar.class,
		new FactoryCreator(18), 1);

	public static final ClassFactory localeFactory = TypeAdapters.newFactory
	(
		Locale.class, new FactoryCreator(19)
	);

	/**
	 * Must stay above sentinelFactory: static initialisers run in textual order, and reading this
	 * field earlier would pass null.
	 */
	public static final FactoryCreator sentinelAdapter = new FactoryCreator(20);

	public static final ClassFactory sentinelFactory = new ClassFactory
	(
		Sentinel.class, sentinelAdapter, 1
	);

	public static final SentinelHolder sentinelRef =
		new SentinelHolder(2);


	/**
	 * Wraps one type and its factory in a ClassFactory, always with 0 as the last argument.
	 */
	public static ClassFactory newFactory(Class type, TypeFactory factory)
	{
		return new ClassFactory(type, factory, 0);
	}

	/**
	 * Registers a primitive class and its boxed class with one factory, passing 0 as the last
	 * argument.
	 */
	public static PrimitiveFactory newPrimitiveFactory
		(
			Class primitiveClass,   Class boxedClass,
			TypeFactory factory
		)
	{
		return new PrimitiveFactory
			(
				primitiveClass,   boxedClass,
				factory, 0
			);
	}


}
