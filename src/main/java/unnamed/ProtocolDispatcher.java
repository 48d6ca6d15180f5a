/*
 * One class serving many callback interfaces, where each instance has a fixed type byte that the
 * switching methods branch on. Four shared instances carry types 1 to 4, and initInstance lazily
 * makes a type 0 singleton. Type 3 makes create() use the transport registrar's factory, while
 * other types wrap a WrappedDependency. Type 6 turns acceptsArgCount and evaluate into a
 * one-argument asinh, and other types into a zero-argument function returning Math.E.
 * parseProtocol maps protocol names, registerEncoders fills an encoder registry, moveMode builds a
 * BackoffConfig, and the listener callbacks are mostly empty.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.IOException;

import kotlin.text.StringsKt;

public class ProtocolDispatcher implements ScrollEventListener, ComponentFactory, ResourceCloser, MenuPresenter.Callback, MathFunction, ConnectionListener, ModuleSelector {
   /**
    * Of these four, only typeThree reaches a non-default branch, in create(); types 1, 2 and 4
    * take the default case of every switch.
    */
   public static final ProtocolDispatcher typeOne = new ProtocolDispatcher((byte) 1);
   public static final ProtocolDispatcher typeTwo = new ProtocolDispatcher((byte) 2);
   public static final ProtocolDispatcher typeThree = new ProtocolDispatcher((byte) 3);
   public static final ProtocolDispatcher typeFour = new ProtocolDispatcher((byte) 4);
   /**
    * Type 0 singleton, null until initInstance runs; type 0 takes the default branch of every
    * switch.
    */
   public static ProtocolDispatcher instance;
   /**
    * Set once per instance; every switch below treats any value it does not list as its default
    * case.
    */
   public final byte type;

   public ProtocolDispatcher(byte type) {
      this.type = type;
   }

   /**
    * Exact names are matched case-sensitively, so "http/1.1" gives HTTP_1_1 but "HTTP/1.1" falls
    * through, is logged and returns null. A null argument throws NullPointerException at the first
    * equals call.
    */
   public static HttpProtocol parseProtocol(String protocol) {
      if (protocol.equals("http/1.0")) {
         return HttpProtocol.HTTP_1_0;
      } else if (protocol.equals("http/1.1")) {
         return HttpProtocol.HTTP_1_1;
      } else if (protocol.equals("h2_prior_knowledge")) {
         return HttpProtocol.H2_PRIOR_KNOWLEDGE;
      } else if (protocol.equals("h2")) {
         return HttpProtocol.HTTP_2;
      } else if (protocol.equals("spdy/3.1")) {
         return HttpProtocol.SPDY_3;
      } else if (protocol.equals("quic")) {
         return HttpProtocol.QUIC;
      } else if (StringsKt.startsWith(protocol, "h3", false)) {
         return HttpProtocol.HTTP_3;
      } else {
         // Unknown names do not throw; callers get null and must handle it.
         Logger4.error("Unexpected protocol: ".concat(protocol));
         return null;
      }
   }

   /**
    * Synchronized on the class, so two first callers cannot both create an instance; every later
    * call keeps the existing one.
    */
   public static synchronized void initInstance() {
      if (instance == null) {
         instance = new ProtocolDispatcher((byte) 0);
      }
   }

   /**
    * Menu close events are ignored for every type.
    */
   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
   }

   /**
    * Delegates directly to close() on the given resource; a null resource throws
    * NullPointerException.
    */
   @Override
   public void closeResource(CloseableResource resource) {
      resource.close();
   }

   /**
    * Type 3 builds its component through the transport registrar's factory method; every other
    * type fetches WrappedDependency from the container and wraps it in a new DependencyWrapper.
    */
   @Override
   public Object create(ComponentContainer container) {
      byte type = this.type;
      switch (type) {
         case 3:
            return TransportRegistrar._lambda$getComponents$0(container);
         default:
            return new DependencyWrapper(container.get(WrappedDependency.class));
      }
   }

   /**
    * Does nothing for every type.
    */
   @Override
   public void reset() {
   }

   /**
    * Stream events are ignored for every type.
    */
   @Override
   public void onStreamEvent(int id, StreamEntry entry, StreamPayload payload) {
   }

   /**
    * Arity check that pairs with evaluate(): type 6 accepts exactly one argument and every other
    * type only zero, so a count of 2 is refused by all types.
    */
   @Override
   public boolean acceptsArgCount(int value) {
      switch (this.type) {
         case 6:
            return value == 1;
         default:
            return value == 0;
      }
   }

   /**
    * Failures are dropped here, with no logging and no rethrow.
    */
   @Override
   public void onFailure(IOException exception) {
   }

   /**
    * Stream entries are ignored for every type.
    */
   @Override
   public void onStreamEntry(StreamEntry entry) {
   }

   /**
    * Type 6 returns the inverse hyperbolic sine of args[0] and ignores count; it needs at least
    * one element, since an empty array throws ArrayIndexOutOfBoundsException. Other types read
    * neither argument and return Math.E.
    */
   @Override
   public double evaluate(double[] args, int count) {
      switch (this.type) {
         case 6: {
            double d = args[0];
            // ln(sqrt(d*d + 1) + d): for d = 0 this is ln 1 = 0, and for d = 1 it is ln(1.41421...
            // + 1) ≈ 0.8814.
            return Math.log(Math.sqrt(d * d + 1.0) + d);
         }
         default:
            return Math.E;
      }
   }

   /**
    * Registers one encoder for each class from LoggedMessage1 to LoggedMessage141, in numeric
    * order, with each class listed once. It reads no instance state, so every type registers the
    * same set.
    */
   public void registerEncoders(EncoderRegistry registry) {
      registry.registerEncoder(LoggedMessage1.class, LoggedMessage1Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage2.class, LoggedMessage2Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage3.class, LoggedMessage3Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage4.class, LoggedMessage4Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage5.class, LoggedMessage5Encoder.INSTANCE);
      // Pairs do not all follow the LoggedMessageNEncoder naming; this line and several later ones
      // hand a class to a differently named singleton, so each mapping is exactly what its own
      // line says.
      registry.registerEncoder(LoggedMessage6.class, ErrorThrower3.INSTANCE);
      registry.registerEncoder(LoggedMessage7.class, ExceptionThrower3.INSTANCE);
      registry.registerEncoder(LoggedMessage8.class, ThrowingBiConsumer6.INSTANCE);
      registry.registerEncoder(LoggedMessage9.class, LoggedMessage9Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage10.class, LoggedMessage10Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage11.class, SilentFailure.INSTANCE);
      registry.registerEncoder(LoggedMessage12.class, ThrowingConsumer.INSTANCE);
      registry.registerEncoder(LoggedMessage13.class, LoggedMessage13Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage14.class, ThrowingAction2.INSTANCE);
      registry.registerEncoder(LoggedMessage15.class, LoggedMessage15Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage16.class, LoggedMessage16Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage17.class, LoggedMessage17Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage18.class, ThrowingFieldUpdater.INSTANCE);
      registry.registerEncoder(LoggedMessage19.class, LoggedMessage19Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage20.class, ThrowingConsumer3.INSTANCE);
      registry.registerEncoder(LoggedMessage21.class, LoggedMessage21Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage22.class, LoggedMessage22Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage23.class, LoggedMessage23Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage24.class, LoggedMessage24Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage25.class, LoggedMessage25Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage26.class, LoggedMessage26Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage27.class, LoggedMessage27Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage28.class, LoggedMessage28Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage29.class, LoggedMessage29Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage30.class, LoggedMessage30Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage31.class, LoggedMessage31Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage32.class, LoggedMessage32Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage33.class, LoggedMessage33Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage34.class, LoggedMessage34Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage35.class, LoggedMessage35Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage36.class, LoggedMessage36Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage37.class, LoggedMessage37Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage38.class, LoggedMessage38Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage39.class, LoggedMessage39Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage40.class, LoggedMessage40Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage41.class, LoggedMessage41Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage42.class, LoggedMessage42Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage43.class, LoggedMessage43Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage44.class, LoggedMessage44Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage45.class, LoggedMessage45Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage46.class, Dp6Registrar.INSTANCE);
      registry.registerEncoder(LoggedMessage47.class, LoggedMessage47Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage48.class, ThrowingBiActionA.INSTANCE);
      registry.registerEncoder(LoggedMessage49.class, LoggedMessage49Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage50.class, LoggedMessage50Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage51.class, LoggedMessage51Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage52.class, LoggedMessage52Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage53.class, ThrowingBiConsumer7.INSTANCE);
      registry.registerEncoder(LoggedMessage54.class, LoggedMessage54Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage55.class, LoggedMessage55Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage56.class, LoggedMessage56Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage57.class, LoggedMessage57Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage58.class, LoggedMessage58Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage59.class, LoggedMessage59Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage60.class, ThrowingActionSimple.INSTANCE);
      registry.registerEncoder(LoggedMessage61.class, LoggedMessage61Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage62.class, LoggedMessage62Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage63.class, LoggedMessage63Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage64.class, LoggedMessage64Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage65.class, LoggedMessage65Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage66.class, ElementRegistrar.INSTANCE);
      registry.registerEncoder(LoggedMessage67.class, ProtoTypeRegistrar.INSTANCE);
      registry.registerEncoder(LoggedMessage68.class, LoggedMessage68Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage69.class, LoggedMessage69Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage70.class, LoggedMessage70Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage71.class, LoggedMessage71Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage72.class, LoggedMessage72Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage73.class, LoggedMessage73Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage74.class, LoggedMessage74Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage75.class, LoggedMessage75Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage76.class, ProtoBufferHolder.INSTANCE);
      registry.registerEncoder(LoggedMessage77.class, ProtoTypeRegistrarAlt.INSTANCE);
      registry.registerEncoder(LoggedMessage78.class, LoggedMessage78Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage79.class, LoggedMessage79Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage80.class, LoggedMessage80Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage81.class, FieldSchemaRegistry.INSTANCE);
      registry.registerEncoder(LoggedMessage82.class, SerializerRegistry2.INSTANCE);
      registry.registerEncoder(LoggedMessage83.class, LoggedMessage83Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage84.class, LoggedMessage84Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage85.class, ThrowingHandler8.INSTANCE);
      registry.registerEncoder(LoggedMessage86.class, LoggedMessage86Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage87.class, LoggedMessage87Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage88.class, UnsupportedPutHandler.INSTANCE);
      registry.registerEncoder(LoggedMessage89.class, LoggedMessage89Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage90.class, LoggedMessage90Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage91.class, LoggedMessage91Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage92.class, LoggedMessage92Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage93.class, ThrowingHandler.INSTANCE);
      registry.registerEncoder(LoggedMessage94.class, LoggedMessage94Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage95.class, ExceptionThrower.INSTANCE);
      registry.registerEncoder(LoggedMessage96.class, ThrowingSerializerHolder.INSTANCE);
      registry.registerEncoder(LoggedMessage97.class, LoggedMessage97Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage98.class, LoggedMessage98Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage99.class, ThrowingBiConsumer9.INSTANCE);
      registry.registerEncoder(LoggedMessage100.class, ThrowingBiConsumer14.INSTANCE);
      registry.registerEncoder(LoggedMessage101.class, LoggedMessage101Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage102.class, ErrorThrower4.INSTANCE);
      registry.registerEncoder(LoggedMessage103.class, ThrowingHandler7.INSTANCE);
      registry.registerEncoder(LoggedMessage104.class, ThrowingAction.INSTANCE);
      registry.registerEncoder(LoggedMessage105.class, LoggedMessage105Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage106.class, LoggedMessage106Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage107.class, LoggedMessage107Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage108.class, MessageSerializerTwo.INSTANCE);
      registry.registerEncoder(LoggedMessage109.class, ExceptionThrowingHandler.INSTANCE);
      registry.registerEncoder(LoggedMessage110.class, LoggedMessage110Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage111.class, LoggedMessage111Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage112.class, ThrowingBiActionB.INSTANCE);
      registry.registerEncoder(LoggedMessage113.class, LoggedMessage113Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage114.class, LoggedMessage114Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage115.class, LoggedMessage115Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage116.class, LoggedMessage116Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage117.class, LoggedMessage117Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage118.class, LoggedMessage118Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage119.class, LoggedMessage119Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage120.class, LoggedMessage120Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage121.class, LoggedMessage121Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage122.class, LoggedMessage122Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage123.class, LoggedMessage123Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage124.class, LoggedMessage124Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage125.class, LoggedMessage125Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage126.class, AssignmentRejectorB.INSTANCE);
      registry.registerEncoder(LoggedMessage127.class, LoggedMessage127Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage128.class, ErrorThrowingConsumer2.INSTANCE);
      registry.registerEncoder(LoggedMessage129.class, LoggedMessage129Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage130.class, ThrowingBiConsumer17.INSTANCE);
      registry.registerEncoder(LoggedMessage131.class, LoggedMessage131Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage132.class, LoggedMessage132Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage133.class, LoggedMessage133Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage134.class, LoggedMessage134Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage135.class, ThrowingBiConsumer8.INSTANCE);
      registry.registerEncoder(LoggedMessage136.class, LoggedMessage136Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage137.class, LoggedMessage137Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage138.class, LoggedMessage138Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage139.class, LoggedMessage139Encoder.INSTANCE);
      registry.registerEncoder(LoggedMessage140.class, LoggedMessage140Encoder.INSTANCE);
      // Last entry; a new message class needs its own registration line in this list.
      registry.registerEncoder(LoggedMessage141.class, Dp6Registrar2.INSTANCE);
   }

   /**
    * Asks the resolver for an id first; a non-zero result is stored in minDelay, maxDelay is set
    * to -1 and the config is returned at once. Otherwise minDelay holds 0, the flagged lookup
    * fills defaultDelay, and maxDelay becomes 1 only if that second id is non-zero; if not, it is
    * left unassigned here. Example: a first lookup of 0 and a second of 42 give minDelay 0,
    * defaultDelay 42 and maxDelay 1.
    */
   @Override
   public BackoffConfig moveMode(Context context, String name, ResourceResolver resolver) {
      BackoffConfig config = new BackoffConfig();
      int result = resolver.resolveId(context, name);
      config.minDelay = result;
      if (result != 0) {
         config.maxDelay = -1;
         return config;
      } else {
         // Runs only when the plain lookup returned 0, so the resolver is called at most twice per
         // call.
         result = resolver.resolveIdWithFlag(context, name, true);
         config.defaultDelay = result;
         if (result != 0) {
            config.maxDelay = 1;
         }

         return config;
      }
   }

   /**
    * Returning false tells the menu framework that this callback did not handle the submenu
    * opening, for every type.
    */
   @Override
   public boolean onOpenSubMenu(MenuBuilder menu) {
      return false;
   }

   /**
    * True only for SpannableBase or its subclasses; any other CharSequence, and null, give false.
    */
   public boolean isSpecialSequence(CharSequence sequence) {
      return sequence instanceof SpannableBase;
   }

   /**
    * Scroll limit events are ignored for every type.
    */
   @Override
   public void onScrollLimit(int first, int second, int third, boolean flag) {
   }

   /**
    * Scroll progress events are ignored for every type.
    */
   @Override
   public void onScrollProgress(int first, int second, int third, int fourth) {
   }

   /**
    * Types 6 and 8 return a readable function label; every other type falls back to Object's
    * class-name-and-hash string.
    */
   @Override
   public String toString() {
      switch (this.type) {
         case 6:
            return "asinh(x)";
         case 8:
            return "e()";
         default:
            return super.toString();
      }
   }
}
