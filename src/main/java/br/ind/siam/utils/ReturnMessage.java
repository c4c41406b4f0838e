/*
 * Immutable message carrying a type, text, field and optional throwable class, built through
 * static factories that set the type. Static helpers work on lists: add merges two lists and
 * tolerates null, fix removes TIME entries in place, and toJson wraps an encoded list under a
 * "messages" key. toString uses the text as a format string with the field as its argument.
 */
package br.ind.siam.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReturnMessage {
    /**
     * Message keys that callers pass as message text.
     */
    public static final String AUTENTICACAO_REQUERIDA = "autenticacao-requerida";
    public static final String LEMBRAR_SENHA_ERRO = "lembrar-senha-error";
    public static final String LEMBRAR_SENHA_OK = "lembrar-senha-ok";
    public static final String LOGIN_ERRO = "login-error";
    public static final String LOGIN_OK = "login-ok";
    public static final String LOGOUT_OK = "logout-ok";
    public static final String NUMERO_MAXIMO_DE_REQUISICOES_ATINGIDO = "numero-maximo-de-requisicoes-atingido";
    public static final String NUMERO_MAXIMO_DE_USUARIOS_ATINGIDO = "numero-maximo-de-usuarios-atingido";
    public static final String SENHAS_NAO_CONFEREM = "senhas-nao-conferem";
    public static final String VALOR_INEXISTENTE = "valor-inexistente";
    public static final String VALOR_INVALIDO = "valor-invalido";
    public static final String VALOR_NAO_INFORMADO = "valor-nao-informado";

    private final ReturnMessage_Type type;
    private final String message;
    private final String field;
    private final Class<? extends Throwable> thrownClass;

    /**
     * When one side is null the other list itself is returned, not a copy, so later changes to the
     * result affect it. Only when both lists are non-null is a new list built, with messages1
     * first.
     */
    public static final List<ReturnMessage> add(final List<ReturnMessage> messages1, final List<ReturnMessage> messages2) {
        if (messages1 == null && messages2 == null) {
            return null;
        }
        if (messages1 == null) {
            return messages2;
        }
        if (messages2 == null) {
            return messages1;
        }
        final List<ReturnMessage> messages = new ArrayList<ReturnMessage>();
        messages.addAll(messages1);
        messages.addAll(messages2);
        return messages;
    }

    public static final ReturnMessage error(final String message) {
        return new ReturnMessage(ReturnMessage_Type.ERROR, message, "", null);
    }

    public static ReturnMessage error(final String message, final String field) {
        return new ReturnMessage(ReturnMessage_Type.ERROR, message, field, null);
    }

    public static final ReturnMessage error(final Throwable throwable) {
        // The text comes from ExceptionUtils.message and the runtime class of the throwable is
        // kept, so a null throwable ends in an exception.
        return new ReturnMessage(ReturnMessage_Type.ERROR, ExceptionUtils.message(throwable), StringUtils.NULL, throwable.getClass());
    }

    /**
     * Removes every TIME message in place; a null list is ignored.
     */
    public static final void fix(final List<ReturnMessage> returnMessages) {
        if (returnMessages != null) {
            final Iterator<ReturnMessage> iterator = returnMessages.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getType() == ReturnMessage_Type.TIME) {
                    // Removing through the iterator avoids ConcurrentModificationException, but
                    // the list must support remove, so an unmodifiable list throws.
                    iterator.remove();
                }
            }
        }
    }

    public static final ReturnMessage info(final String message) {
        return new ReturnMessage(ReturnMessage_Type.INFO, message, "", null);
    }

    public static final ReturnMessage time(final String message) {
        return new ReturnMessage(ReturnMessage_Type.TIME, message, "", null);
    }

    public static final String toJson(final List<ReturnMessage> returnMessages) {
        // JsonUtils encodes the list, which becomes the value of "messages" in a one-key object.
        return "{ \"messages\": " + JsonUtils.encode(returnMessages) + " }";
    }

    public static final ReturnMessage warning(final String message) {
        return new ReturnMessage(ReturnMessage_Type.WARNING, message, "", null);
    }

    /**
     * Private, so each instance gets its type from a factory; the plain factories pass "" as the
     * field.
     */
    private ReturnMessage(final ReturnMessage_Type type, final String message, final String field, final Class<? extends Throwable> thrownClass) {
        this.type = type;
        this.message = message;
        this.field = field;
        this.thrownClass = thrownClass;
    }

    public final String getField() {
        return field;
    }

    public final String getMessage() {
        return message;
    }

    public final Class<? extends Throwable> getThrownClass() {
        return thrownClass;
    }

    public final ReturnMessage_Type getType() {
        return type;
    }

    public final String toHtml() {
        return HtmlUtils.toHtml(toString());
    }

    @Override
    public final String toString() {
        // The message is a format string with the field as its one argument: "Missing %s" with
        // field "name" gives "Missing name". A message without a specifier is returned unchanged,
        // while a stray % in it can make String.format throw.
        if (message != null && field != null) {
            return String.format(message, field);
        }
        // A null field returns the message raw, and a null message gives the text "null".
        return message == null ? "null" : message;
    }

    public static enum ReturnMessage_Type {
        /**
         * fix strips the TIME entries.
         */
        ERROR, INFO, TIME, WARNING
    }
}
