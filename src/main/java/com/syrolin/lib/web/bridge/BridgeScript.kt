/*
 * Produces the JavaScript shim injected into a page to give it a promise-based native bridge. Page
 * code calls NativeBridge.invoke, which tags each call with an id, stores its promise handlers and
 * posts JSON to the host object. The native side answers by evaluating the callback function with
 * a JSON payload. That payload either settles the matching promise or is passed as an event to
 * on() listeners and to DOM events.
 */
package com.syrolin.lib.web.bridge

internal const val BRIDGE_GLOBAL_NAME = "NativeBridge"

/**
 * Fired once per page when the shim installs, as a CustomEvent with null detail on window and
 * document and to on() listeners; after that, the queued ready() callbacks run.
 */
internal const val BRIDGE_READY_EVENT = "NativeBridgeReady"

/**
 * The shim needs window.NativeBridgeHost.postMessage to accept a string; without it, invoke only
 * logs a warning and its promise never settles.
 */
internal const val BRIDGE_HOST_OBJECT_NAME = "NativeBridgeHost"

/**
 * Native replies call this global with JSON. Code 0 resolves the promise for that id, and any
 * other code rejects it with {code, message}; for example, code 3 without a message gives 'Bridge
 * error: 3'. Payloads that cannot be parsed are ignored.
 */
internal const val BRIDGE_CALLBACK_NAME = "__nativeBridgeCallback"

internal fun bridgeShimScript(): String {
    // The __nativeBridgeShimInstalled guard keeps a second injection from resetting pending calls
    // and listeners. Ids run c_1, c_2 and so on from one counter, and a ready() call made after
    // install defers cb to a microtask.
    return """
        (function() {
          if (window.__nativeBridgeShimInstalled) return;
          window.__nativeBridgeShimInstalled = true;

          var pending = {};
          var counter = 0;
          var listeners = {};
          var readyState = 'pending';
          var readyCbs = [];

          function postToNative(message) {
            if (window.${BRIDGE_HOST_OBJECT_NAME} && window.${BRIDGE_HOST_OBJECT_NAME}.postMessage) {
              window.${BRIDGE_HOST_OBJECT_NAME}.postMessage(JSON.stringify(message));
              return;
            }
            console.warn('[lib-web] Native bridge host is unavailable');
          }

          function dispatchDomEvent(name, data) {
            try {
              var ev = new CustomEvent(name, { detail: data });
              window.dispatchEvent(ev);
              document.dispatchEvent(ev);
            } catch (e) {}
          }

          function notifyEventListeners(name, data) {
            if (listeners[name]) {
              listeners[name].forEach(function(handler) {
                try { handler(data); } catch (e) {}
              });
            }
          }

          function markReady() {
            if (readyState === 'ready') return;
            readyState = 'ready';
            dispatchDomEvent('${BRIDGE_READY_EVENT}', null);
            notifyEventListeners('${BRIDGE_READY_EVENT}', null);
            var cbs = readyCbs;
            readyCbs = [];
            cbs.forEach(function(cb) {
              try { cb(); } catch (e) {}
            });
          }

          window.${BRIDGE_CALLBACK_NAME} = function(payload) {
            var msg;
            try {
              msg = JSON.parse(payload);
            } catch (e) {
              return;
            }
            if (msg.id && pending[msg.id]) {
              var entry = pending[msg.id];
              delete pending[msg.id];
              if (msg.code === 0) {
                entry.resolve(msg.data);
              } else {
                entry.reject({ code: msg.code, message: msg.message || ('Bridge error: ' + msg.code) });
              }
              return;
            }
            if (msg.event) {
              notifyEventListeners(msg.event, msg.data);
              dispatchDomEvent(msg.event, msg.data);
            }
          };

          function invoke(name, params) {
            return new Promise(function(resolve, reject) {
              var id = 'c_' + (++counter);
              pending[id] = { resolve: resolve, reject: reject };
              postToNative({ id: id, name: name, params: params || {} });
            });
          }

          window.${BRIDGE_GLOBAL_NAME} = {
            invoke: invoke,
            checkJsApi: function(apiName) {
              var name = typeof apiName === 'string'
                ? apiName
                : (apiName && (apiName.apiName || apiName.name));
              return invoke('checkJsApi', name);
            },
            ready: function(cb) {
              if (readyState === 'ready') {
                Promise.resolve().then(function() { cb(); });
                return;
              }
              readyCbs.push(cb);
            },
            on: function(event, handler) {
              if (!listeners[event]) listeners[event] = [];
              listeners[event].push(handler);
            },
            off: function(event, handler) {
              if (!listeners[event]) return;
              listeners[event] = listeners[event].filter(function(item) { return item !== handler; });
            }
          };

          markReady();
        })();
    """.trimIndent()
}
